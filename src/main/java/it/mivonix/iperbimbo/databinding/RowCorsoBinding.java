/*
 * Binds the row_corso layout: a CardView root holding buttonScopriDiPiu, an ImageView and
 * textViewNomeCorso. The single-argument inflate delegates to the three-argument one, which
 * inflates the row unattached, optionally adds it to parent and hands it to bind. bind resolves
 * the three children in a fixed order and fails on the first one that is absent.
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

public final class RowCorsoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonScopriDiPiu;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewNomeCorso;

  private RowCorsoBinding(@NonNull CardView rootView, @NonNull Button buttonScopriDiPiu,
      @NonNull ImageView imageView, @NonNull TextView textViewNomeCorso) {
    this.rootView = rootView;
    this.buttonScopriDiPiu = buttonScopriDiPiu;
    this.imageView = imageView;
    this.textViewNomeCorso = textViewNomeCorso;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCorsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCorsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params derived from parent
    // without adding it. addView is then called only on request, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.row_corso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCorsoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, image, text; a break leaves id at the missing one, so a layout lacking
    // only textViewNomeCorso reports that id even though the first two were found.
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

      id = R.id.textViewNomeCorso;
      TextView textViewNomeCorso = ViewBindings.findChildViewById(rootView, id);
      if (textViewNomeCorso == null) {
        break missingId;
      }

      return new RowCorsoBinding((CardView) rootView, buttonScopriDiPiu, imageView, textViewNomeCorso);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
