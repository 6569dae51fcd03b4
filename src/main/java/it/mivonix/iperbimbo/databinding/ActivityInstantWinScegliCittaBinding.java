/*
 * Inflates the store-choice contest layout and finds its four child views by id, keeping them in
 * public final fields for the activity. Both inflate variants end in bind, which does the lookups
 * in a fixed order and wraps the root. The one-argument inflate passes no parent and does not
 * attach.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.activity_instant_win_scegli_citta; a LinearLayout root with the store
 * picker row and the confirm text.
 */
public final class ActivityInstantWinScegliCittaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutScegliPuntoVendita;

  @NonNull
  public final TextView textViewConferma;

  @NonNull
  public final TextView textViewPuntoVendita;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInstantWinScegliCittaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutScegliPuntoVendita, @NonNull TextView textViewConferma,
      @NonNull TextView textViewPuntoVendita, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutScegliPuntoVendita = layoutScegliPuntoVendita;
    this.textViewConferma = textViewConferma;
    this.textViewPuntoVendita = textViewPuntoVendita;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantWinScegliCittaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantWinScegliCittaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the layout root itself comes back, then adds it to the
    // parent only when asked; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_instant_win_scegli_citta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantWinScegliCittaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // looking for, so one throw below reports the first missing view in checking order.
    missingId: {
      id = R.id.layoutScegliPuntoVendita;
      LinearLayout layoutScegliPuntoVendita = ViewBindings.findChildViewById(rootView, id);
      if (layoutScegliPuntoVendita == null) {
        break missingId;
      }

      id = R.id.textViewConferma;
      TextView textViewConferma = ViewBindings.findChildViewById(rootView, id);
      if (textViewConferma == null) {
        break missingId;
      }

      id = R.id.textViewPuntoVendita;
      TextView textViewPuntoVendita = ViewBindings.findChildViewById(rootView, id);
      if (textViewPuntoVendita == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInstantWinScegliCittaBinding((LinearLayout) rootView,
          layoutScegliPuntoVendita, textViewConferma, textViewPuntoVendita, toolbar);
    }
    // Example: if textViewConferma is absent, id is still R.id.textViewConferma and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
