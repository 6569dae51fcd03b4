/*
 * Binds the activity_figli layout. bind searches the root's descendants for five required views
 * and, only when all are found, passes them to the private constructor, which keeps them as public
 * final fields next to the LinearLayout root. inflate builds the tree first and then defers to
 * bind, so both entry points share the same checks and the same failure message.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class ActivityFigliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConferma;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAggiungiBambino;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFigliBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConferma,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewAggiungiBambino,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConferma = buttonConferma;
    this.recyclerView = recyclerView;
    this.textViewAggiungiBambino = textViewAggiungiBambino;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFigliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFigliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, with parent used only for layout parameters.
    // attachToParent then adds the view once and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_figli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFigliBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and id is assigned before each one. A break therefore leaves id
    // pointing at the view that returned null.
    missingId: {
      id = R.id.buttonConferma;
      Button buttonConferma = ViewBindings.findChildViewById(rootView, id);
      if (buttonConferma == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById searches only the root's children and their subtrees, never the root
      // view itself, and it returns null when nothing matches.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAggiungiBambino;
      TextView textViewAggiungiBambino = ViewBindings.findChildViewById(rootView, id);
      if (textViewAggiungiBambino == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ActivityFigliBinding((LinearLayout) rootView, buttonConferma, recyclerView,
          textViewAggiungiBambino, textViewTitle, toolbar);
    }
    // Example: if buttonConferma and recyclerView are found but textViewAggiungiBambino is not,
    // the message names textViewAggiungiBambino, and textViewTitle and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
