/*
 * Gives typed access to the eight views of the layout that offers a discount, with a choice to use
 * it or not. The inflate overloads create the view tree and pass its root to bind. bind checks the
 * views one at a time in a fixed order and fails on the first that is absent. Only a fully
 * resolved set of views reaches the private constructor, so every public field is non-null once a
 * binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.activity_la_tua_app_ti_premia; a LinearLayout root with all eight views
 * present.
 */
public final class ActivityLaTuaAppTiPremiaBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot. It is kept private so callers reach it only
   * through the ViewBinding interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView scontoText;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewNonUsareSconto;

  @NonNull
  public final TextView textViewRegolamento;

  @NonNull
  public final TextView textViewUsaSconto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout yesNoButtons;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the eight
   * view arguments is null.
   */
  private ActivityLaTuaAppTiPremiaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView scontoText,
      @NonNull TextView textViewDescription, @NonNull TextView textViewNonUsareSconto,
      @NonNull TextView textViewRegolamento, @NonNull TextView textViewUsaSconto,
      @NonNull Toolbar toolbar, @NonNull LinearLayout yesNoButtons) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scontoText = scontoText;
    this.textViewDescription = textViewDescription;
    this.textViewNonUsareSconto = textViewNonUsareSconto;
    this.textViewRegolamento = textViewRegolamento;
    this.textViewUsaSconto = textViewUsaSconto;
    this.toolbar = toolbar;
    this.yesNoButtons = yesNoButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaTuaAppTiPremiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false, so the root is inflated without container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaTuaAppTiPremiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the inflater never attaches the view itself. The explicit addView
    // below does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_la_tua_app_ti_premia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaTuaAppTiPremiaBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into a jump to the error path below. The return
    // inside the block is the only way out that yields a binding.
    missingId: {
      // Lookups run in this order. If both scontoText and toolbar are missing, the error names
      // scontoText, because it is checked first and the search stops there.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scontoText;
      TextView scontoText = ViewBindings.findChildViewById(rootView, id);
      if (scontoText == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewNonUsareSconto;
      TextView textViewNonUsareSconto = ViewBindings.findChildViewById(rootView, id);
      if (textViewNonUsareSconto == null) {
        break missingId;
      }

      id = R.id.textViewRegolamento;
      TextView textViewRegolamento = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegolamento == null) {
        break missingId;
      }

      id = R.id.textViewUsaSconto;
      TextView textViewUsaSconto = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsaSconto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yesNoButtons;
      LinearLayout yesNoButtons = ViewBindings.findChildViewById(rootView, id);
      if (yesNoButtons == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other view type throws
      // ClassCastException after all eight lookups have succeeded.
      return new ActivityLaTuaAppTiPremiaBinding((LinearLayout) rootView, imageView, scontoText,
          textViewDescription, textViewNonUsareSconto, textViewRegolamento, textViewUsaSconto,
          toolbar, yesNoButtons);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name
    // identifies exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
