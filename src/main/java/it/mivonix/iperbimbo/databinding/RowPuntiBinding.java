/*
 * Binds the row_punti layout: a LinearLayout root with textViewNegozio and textViewPunti. The
 * inflate overloads build the row and hand it to bind, which resolves both text views by id and
 * throws naming the first missing one.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class RowPuntiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNegozio;

  @NonNull
  public final TextView textViewPunti;

  private RowPuntiBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewNegozio,
      @NonNull TextView textViewPunti) {
    this.rootView = rootView;
    this.textViewNegozio = textViewNegozio;
    this.textViewPunti = textViewPunti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuntiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuntiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; when attachToParent is true the row is appended to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.row_punti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuntiBinding bind(@NonNull View rootView) {
    int id;
    // Order is textViewNegozio, then textViewPunti; id is declared outside the block so the code
    // after it can report which lookup failed.
    missingId: {
      id = R.id.textViewNegozio;
      TextView textViewNegozio = ViewBindings.findChildViewById(rootView, id);
      if (textViewNegozio == null) {
        break missingId;
      }

      id = R.id.textViewPunti;
      TextView textViewPunti = ViewBindings.findChildViewById(rootView, id);
      if (textViewPunti == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new RowPuntiBinding((LinearLayout) rootView, textViewNegozio, textViewPunti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
