/*
 * Binds the row_orario layout, a LinearLayout with textViewNomeGiorno and textViewOrario. Every
 * binding is created by bind, which inflate calls after building and optionally attaching the view
 * tree; bind returns only when both text views are found.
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

public final class RowOrarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewNomeGiorno;

  @NonNull
  public final TextView textViewOrario;

  private RowOrarioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewNomeGiorno, @NonNull TextView textViewOrario) {
    this.rootView = rootView;
    this.textViewNomeGiorno = textViewNomeGiorno;
    this.textViewOrario = textViewOrario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrarioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_orario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrarioBinding bind(@NonNull View rootView) {
    int id;
    // textViewNomeGiorno is looked up before textViewOrario; a break leaves id at whichever lookup
    // failed.
    missingId: {
      id = R.id.textViewNomeGiorno;
      TextView textViewNomeGiorno = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeGiorno == null) {
        break missingId;
      }

      id = R.id.textViewOrario;
      TextView textViewOrario = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrario == null) {
        break missingId;
      }

      return new RowOrarioBinding((LinearLayout) rootView, textViewNomeGiorno, textViewOrario);
    }
    // Runs only after a break, turning the missing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
