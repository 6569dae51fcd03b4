/*
 * Wraps the inflated row_sub_categoria layout and exposes its image view and its two text views as
 * typed fields. inflate creates the view tree and attaches it only when requested. bind then
 * resolves every child by id in a fixed order and either returns a complete binding or throws,
 * naming the first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class RowSubCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewCategoria;

  @NonNull
  public final TextView textViewSubCategoria;

  private RowSubCategoriaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewCategoria, @NonNull TextView textViewSubCategoria) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewCategoria = textViewCategoria;
    this.textViewSubCategoria = textViewSubCategoria;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot means inflate returns the row's own root instead of the
    // parent, which bind needs. Attaching happens through the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_sub_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubCategoriaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception. The id variable is
    // set before each lookup, so it always names the view that was not found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCategoria;
      TextView textViewCategoria = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoria == null) {
        break missingId;
      }

      id = R.id.textViewSubCategoria;
      TextView textViewSubCategoria = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubCategoria == null) {
        break missingId;
      }

      // This is reached only when all three children were found. The cast requires the layout's
      // root to be a LinearLayout.
      return new RowSubCategoriaBinding((LinearLayout) rootView, imageView, textViewCategoria,
          textViewSubCategoria);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
