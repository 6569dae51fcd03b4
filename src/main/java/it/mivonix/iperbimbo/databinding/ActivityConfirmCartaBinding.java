/*
 * Binds the activity_confirm_carta layout. inflate builds the view tree, and bind then finds six
 * required children by id and stores them as public final fields beside the LinearLayout root. An
 * instance exists only when every one of those views was found. Otherwise bind throws a
 * NullPointerException naming the first id that came back empty.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class ActivityConfirmCartaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewBarCode;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityConfirmCartaBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView cardView, @NonNull ImageView imageViewBarCode,
      @NonNull TextView textViewCode, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.imageViewBarCode = imageViewBarCode;
    this.textViewCode = textViewCode;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCartaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCartaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view, and parent, when given, only
    // shapes the layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_confirm_carta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCartaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is set just before
    // each search, so after a break it still holds the id of the view that was not found.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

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

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a LinearLayout, and any other root type
      // raises ClassCastException.
      return new ActivityConfirmCartaBinding((LinearLayout) rootView, btnConfirm, cardView,
          imageViewBarCode, textViewCode, textViewTitle, toolbar);
    }
    // Example: if btnConfirm is found but cardView is not, id still equals R.id.cardView. The
    // message then ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
