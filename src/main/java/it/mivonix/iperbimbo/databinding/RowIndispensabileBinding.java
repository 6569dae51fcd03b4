/*
 * Binds the row_indispensabile layout: a LinearLayout root holding a CheckBox and a TextView. Both
 * inflate methods end in bind, which looks up the two children by id and either returns a complete
 * holder or throws naming the first absent view.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class RowIndispensabileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textView;

  private RowIndispensabileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIndispensabileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and never attaches the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIndispensabileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_indispensabile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIndispensabileBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkBox then textView; id tracks the current one so a break reports the
    // right name.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RowIndispensabileBinding((LinearLayout) rootView, checkBox, textView);
    }
    // getResourceName gives a package:type/entry string, e.g. one ending in id/checkBox when the
    // checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
