/*
 * Binds the activity_instant_win_prize layout. bind finds ten required children beneath the
 * LinearLayout root, including a nested ConstraintLayout and LinearLayout, and keeps them as
 * public final fields. The private constructor is reached only after every lookup succeeds, so a
 * returned binding never holds a null view. A lookup that fails ends bind with a
 * NullPointerException carrying the missing view's resource name.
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

public final class ActivityInstantWinPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBambino;

  @NonNull
  public final ImageView imageViewCornice;

  @NonNull
  public final ImageView imageViewFoto;

  @NonNull
  public final ConstraintLayout layoutFoto;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWin;

  @NonNull
  public final TextView textViewWin2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three ImageView and four TextView parameters share types, so swapping two of them at the call
   * site would still compile. The order in bind must therefore match this parameter list exactly.
   */
  private ActivityInstantWinPrizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBambino, @NonNull ImageView imageViewCornice,
      @NonNull ImageView imageViewFoto, @NonNull ConstraintLayout layoutFoto,
      @NonNull LinearLayout layoutHint, @NonNull TextView textViewAction,
      @NonNull TextView textViewTitle, @NonNull TextView textViewWin, @NonNull TextView textViewWin2,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewBambino = imageViewBambino;
    this.imageViewCornice = imageViewCornice;
    this.imageViewFoto = imageViewFoto;
    this.layoutFoto = layoutFoto;
    this.layoutHint = layoutHint;
    this.textViewAction = textViewAction;
    this.textViewTitle = textViewTitle;
    this.textViewWin = textViewWin;
    this.textViewWin2 = textViewWin2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantWinPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantWinPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent serve only for layout parameters. The attach step below adds the
    // view once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instant_win_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantWinPrizeBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the fixed order below. The first null result breaks out of the block,
    // skipping the constructor, and id keeps that view's id for the message.
    missingId: {
      id = R.id.imageViewBambino;
      ImageView imageViewBambino = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBambino == null) {
        break missingId;
      }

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
      // The search reaches views nested at any depth under the root's children, so layoutFoto is
      // found even inside another container. Any view with this id must be a ConstraintLayout, or
      // ClassCastException is thrown.
      ConstraintLayout layoutFoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoto == null) {
        break missingId;
      }

      id = R.id.layoutHint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.textViewAction;
      TextView textViewAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewWin;
      TextView textViewWin = ViewBindings.findChildViewById(rootView, id);
      if (textViewWin == null) {
        break missingId;
      }

      id = R.id.textViewWin2;
      TextView textViewWin2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWin2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, or ClassCastException
      // is thrown.
      return new ActivityInstantWinPrizeBinding((LinearLayout) rootView, imageViewBambino,
          imageViewCornice, imageViewFoto, layoutFoto, layoutHint, textViewAction, textViewTitle,
          textViewWin, textViewWin2, toolbar);
    }
    // Example: if the first eight views are found and textViewWin2 is not, id equals
    // R.id.textViewWin2, the message names it, and toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
