/*
 * Wraps the inflated row_punto_vendita layout so callers get its one text view as a typed field
 * instead of looking it up by id. Both inflate overloads build the view tree, attach it only on
 * request, and pass it to bind, which finds the child view and either returns the binding or
 * throws.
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

public final class RowPuntoVenditaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCitta;

  private RowPuntoVenditaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCitta) {
    this.rootView = rootView;
    this.textViewCitta = textViewCitta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuntoVenditaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuntoVenditaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached here, even when attachToParent is true. A non-null parent still
    // supplies the root's layout params, and the addView below attaches it, so parent must be
    // non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.row_punto_vendita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuntoVenditaBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.textViewCitta;
      TextView textViewCitta = ViewBindings.findChildViewById(rootView, id);
      if (textViewCitta == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root view of another type fails with
      // ClassCastException.
      return new RowPuntoVenditaBinding((LinearLayout) rootView, textViewCitta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
