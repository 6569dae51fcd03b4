/*
 * Gives typed access to the row_gioco_offline layout, which has the same views and ids as the
 * row_gioco binding above: a CardView root, buttonScopriDiPiu, an ImageView and
 * textViewNomeConcorso. inflate produces the view tree and bind pulls the three children out by
 * id, so a binding exists only when the layout provides all of them.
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

public final class RowGiocoOfflineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonScopriDiPiu;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewNomeConcorso;

  /**
   * Only bind calls this, after each child argument has been checked for null.
   */
  private RowGiocoOfflineBinding(@NonNull CardView rootView, @NonNull Button buttonScopriDiPiu,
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
  public static RowGiocoOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGiocoOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment happens separately and only on request; the
    // returned root is therefore always the row itself, never parent.
    View root = inflater.inflate(R.layout.row_gioco_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGiocoOfflineBinding bind(@NonNull View rootView) {
    int id;
    // Checks run button, image, text; on the first null the block is left with id pointing at that
    // view.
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

      return new RowGiocoOfflineBinding((CardView) rootView, buttonScopriDiPiu, imageView,
          textViewNomeConcorso);
    }
    // Execution arrives here only via a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
