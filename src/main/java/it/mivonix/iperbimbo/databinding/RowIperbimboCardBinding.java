/*
 * Binds the row_iperbimbo_card layout, whose LinearLayout root contains a CardView,
 * imageViewBarCode, the layoutPointRowsContainer LinearLayout and three TextViews. The root is
 * exposed twice: cardRoot is the same object as rootView, taken by a cast instead of an id lookup.
 * inflate creates the tree and optionally attaches it, and bind resolves the six other children by
 * id, failing on the first that is missing.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class RowIperbimboCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns, since bind sets it from the root view itself.
   */
  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewBarCode;

  /**
   * The view found under this id must be a LinearLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutPointRowsContainer;

  @NonNull
  public final TextView textTwins;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView tvSaldoPunti;

  private RowIperbimboCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardRoot, @NonNull CardView cardView,
      @NonNull ImageView imageViewBarCode, @NonNull LinearLayout layoutPointRowsContainer,
      @NonNull TextView textTwins, @NonNull TextView textViewCode,
      @NonNull TextView tvSaldoPunti) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.cardView = cardView;
    this.imageViewBarCode = imageViewBarCode;
    this.layoutPointRowsContainer = layoutPointRowsContainer;
    this.textTwins = textTwins;
    this.textViewCode = textViewCode;
    this.tvSaldoPunti = tvSaldoPunti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIperbimboCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIperbimboCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.row_iperbimbo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIperbimboCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardRoot; this cast needs no lookup and cannot reach the missing-view
      // path, but throws ClassCastException if the root is not a LinearLayout.
      LinearLayout cardRoot = (LinearLayout) rootView;

      // Six id lookups follow in a fixed order; the first null breaks out with id set to that
      // view, e.g. a missing textTwins leaves textViewCode and tvSaldoPunti unsearched.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewBarCode;
      ImageView imageViewBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarCode == null) {
        break missingId;
      }

      id = R.id.layoutPointRowsContainer;
      LinearLayout layoutPointRowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointRowsContainer == null) {
        break missingId;
      }

      id = R.id.textTwins;
      TextView textTwins = ViewBindings.findChildViewById(rootView, id);
      if (textTwins == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.tvSaldoPunti;
      TextView tvSaldoPunti = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldoPunti == null) {
        break missingId;
      }

      return new RowIperbimboCardBinding((LinearLayout) rootView, cardRoot, cardView,
          imageViewBarCode, layoutPointRowsContainer, textTwins, textViewCode, tvSaldoPunti);
    }
    // Converts the failing id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
