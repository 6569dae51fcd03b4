/*
 * Wraps the row_gravidanza_item layout, a LinearLayout root with textViewTitle and textViewText.
 * inflate builds and optionally attaches the view tree, and bind finds both text views by id,
 * returning a binding only when both exist and throwing otherwise.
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

public final class RowGravidanzaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  private RowGravidanzaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewText,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGravidanzaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGravidanzaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value returned is the inflated row, not parent; the addView
    // below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_gravidanza_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGravidanzaItemBinding bind(@NonNull View rootView) {
    int id;
    // textViewText is checked before textViewTitle, so if both are missing the message names
    // textViewText.
    missingId: {
      id = R.id.textViewText;
      TextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowGravidanzaItemBinding((LinearLayout) rootView, textViewText, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
