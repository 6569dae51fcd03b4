/*
 * Binds the row_gioco layout, a CardView containing buttonScopriDiPiu, an ImageView and
 * textViewNomeConcorso. Construction always goes through bind: inflate creates the view tree,
 * optionally attaches it, then bind collects the three children and wraps them with the root,
 * throwing if any id has no matching view.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class RowGiocoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonScopriDiPiu;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewNomeConcorso;

  private RowGiocoBinding(@NonNull CardView rootView, @NonNull Button buttonScopriDiPiu,
      @NonNull ImageView imageView, @NonNull TextView textViewNomeConcorso) {
    this.rootView = rootView;
    this.buttonScopriDiPiu = buttonScopriDiPiu;
    this.imageView = imageView;
    this.textViewNomeConcorso = textViewNomeConcorso;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGiocoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGiocoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached; if attachToParent is true it is appended as parent's last
    // child, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_gioco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGiocoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to that view, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.buttonScopriDiPiu;
      Button buttonScopriDiPiu = ViewBindings.findChildViewById(rootView, id);
      if (buttonScopriDiPiu == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewNomeConcorso;
      TextView textViewNomeConcorso = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeConcorso == null) {
        break missingId;
      }

      // rootView itself is cast to CardView; a layout whose root is another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new RowGiocoBinding((CardView) rootView, buttonScopriDiPiu, imageView,
          textViewNomeConcorso);
    }
    // The numeric id is resolved to its resource name so the message is readable, e.g. ending in
    // id/imageView when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
