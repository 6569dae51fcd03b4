/*
 * Holds typed handles to the row_figlio_dialog layout: a LinearLayout root with imageViewDelete,
 * textViewData and textViewSex. Every instance comes from bind, reached directly or through
 * inflate, and bind returns only once all three children have been found under the given root.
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

public final class RowFiglioDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final TextView textViewData;

  @NonNull
  public final TextView textViewSex;

  /**
   * Private, so the only way to obtain a binding is through bind, which checks every argument for
   * null first.
   */
  private RowFiglioDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDelete, @NonNull TextView textViewData,
      @NonNull TextView textViewSex) {
    this.rootView = rootView;
    this.imageViewDelete = imageViewDelete;
    this.textViewData = textViewData;
    this.textViewSex = textViewSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFiglioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params,
    // since the inflater has no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFiglioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_figlio_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFiglioDialogBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in the order imageViewDelete, textViewData, textViewSex; id is
    // reassigned before each search so the error below names whichever one broke out first.
    missingId: {
      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.textViewData;
      TextView textViewData = ViewBindings.findChildViewById(rootView, id);
      if (textViewData == null) {
        break missingId;
      }

      id = R.id.textViewSex;
      TextView textViewSex = ViewBindings.findChildViewById(rootView, id);
      if (textViewSex == null) {
        break missingId;
      }

      return new RowFiglioDialogBinding((LinearLayout) rootView, imageViewDelete, textViewData,
          textViewSex);
    }
    // Reached only through a break; the thrown NullPointerException carries the resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
