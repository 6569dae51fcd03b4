/*
 * Binds the row_logo_negozio layout: a ConstraintLayout root with an ImageView and a LinearLayout,
 * layoutNessunaFoto. inflate builds the tree and optionally adds it to a parent, then bind finds
 * both children by id and returns the holder, or throws if either is missing.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class RowLogoNegozioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Required like the image: bind throws if the layout has no view with this id.
   */
  @NonNull
  public final LinearLayout layoutNessunaFoto;

  private RowLogoNegozioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutNessunaFoto) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutNessunaFoto = layoutNessunaFoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLogoNegozioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLogoNegozioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps the returned root the row itself.
    View root = inflater.inflate(R.layout.row_logo_negozio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLogoNegozioBinding bind(@NonNull View rootView) {
    int id;
    // imageView is resolved first, so its absence is reported even if layoutNessunaFoto is missing
    // too.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutNessunaFoto;
      LinearLayout layoutNessunaFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutNessunaFoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new RowLogoNegozioBinding((ConstraintLayout) rootView, imageView,
          layoutNessunaFoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
