/*
 * Inflates the instant-win photo layout and finds its nine child views by id: the photo and its
 * frame image, the photo container, the hint and retake rows, and the texts and toolbar. Every
 * inflate goes through bind, which checks the views in a fixed order and throws on the first one
 * missing. Fields are public and final, so the screen reaches each view directly for the life of
 * the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.activity_instant_win_take_picture; layoutFoto must be a ConstraintLayout
 * holding the photo and its frame.
 */
public final class ActivityInstantWinTakePictureBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCornice;

  @NonNull
  public final ImageView imageViewFoto;

  @NonNull
  public final ConstraintLayout layoutFoto;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final LinearLayout layoutScattaDiNuovo;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewScattaDiNuovo;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInstantWinTakePictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCornice, @NonNull ImageView imageViewFoto,
      @NonNull ConstraintLayout layoutFoto, @NonNull LinearLayout layoutHint,
      @NonNull LinearLayout layoutScattaDiNuovo, @NonNull TextView textViewAction,
      @NonNull TextView textViewHeader, @NonNull TextView textViewScattaDiNuovo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewCornice = imageViewCornice;
    this.imageViewFoto = imageViewFoto;
    this.layoutFoto = layoutFoto;
    this.layoutHint = layoutHint;
    this.layoutScattaDiNuovo = layoutScattaDiNuovo;
    this.textViewAction = textViewAction;
    this.textViewHeader = textViewHeader;
    this.textViewScattaDiNuovo = textViewScattaDiNuovo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantWinTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantWinTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root itself is returned, then adds it to the parent only when
    // attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.activity_instant_win_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantWinTakePictureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block; id then still names the view that was
    // missing, and the single throw at the end uses it.
    missingId: {
      id = R.id.imageViewCornice;
      ImageView imageViewCornice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCornice == null) {
        break missingId;
      }

      id = R.id.imageViewFoto;
      ImageView imageViewFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFoto == null) {
        break missingId;
      }

      id = R.id.layoutFoto;
      // findChildViewById is generic, so the variable's type acts as the cast: a view with this id
      // that is not a ConstraintLayout fails with ClassCastException, not with the missing-view
      // message.
      ConstraintLayout layoutFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoto == null) {
        break missingId;
      }

      id = R.id.layoutHint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layoutScattaDiNuovo;
      LinearLayout layoutScattaDiNuovo = ViewBindings.findChildViewById(rootView, id);
      if (layoutScattaDiNuovo == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewScattaDiNuovo;
      TextView textViewScattaDiNuovo = ViewBindings.findChildViewById(rootView, id);
      if (textViewScattaDiNuovo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout for the cast
      // to work.
      return new ActivityInstantWinTakePictureBinding((LinearLayout) rootView, imageViewCornice,
          imageViewFoto, layoutFoto, layoutHint, layoutScattaDiNuovo, textViewAction,
          textViewHeader, textViewScattaDiNuovo, toolbar);
    }
    // Example: with no retake row, id holds R.id.layoutScattaDiNuovo and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
