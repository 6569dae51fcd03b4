/*
 * Wraps the inflated row_punto_vendita_mappa layout and exposes its three text views (city,
 * distance, address) as typed fields. The inflate overloads build the view tree, attach it only
 * when asked, and delegate to bind. bind looks up each child in a fixed order and either returns a
 * complete binding or throws, naming the first view it could not find.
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

public final class RowPuntoVenditaMappaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCitta;

  @NonNull
  public final TextView textViewDistanza;

  @NonNull
  public final TextView textViewIndirizzo;

  private RowPuntoVenditaMappaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCitta, @NonNull TextView textViewDistanza,
      @NonNull TextView textViewIndirizzo) {
    this.rootView = rootView;
    this.textViewCitta = textViewCitta;
    this.textViewDistanza = textViewDistanza;
    this.textViewIndirizzo = textViewIndirizzo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuntoVenditaMappaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuntoVenditaMappaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that bind always gets the row's own root. A
    // non-null parent only supplies layout params here, and addView attaches the view afterwards
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_punto_vendita_mappa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuntoVenditaMappaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: citta, then distanza, then indirizzo. The first one that
    // is missing breaks out, so if both distanza and indirizzo are absent, only distanza is
    // reported.
    missingId: {
      id = R.id.textViewCitta;
      TextView textViewCitta = ViewBindings.findChildViewById(rootView, id);
      if (textViewCitta == null) {
        break missingId;
      }

      id = R.id.textViewDistanza;
      TextView textViewDistanza = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanza == null) {
        break missingId;
      }

      id = R.id.textViewIndirizzo;
      TextView textViewIndirizzo = ViewBindings.findChildViewById(rootView, id);
      if (textViewIndirizzo == null) {
        break missingId;
      }

      return new RowPuntoVenditaMappaBinding((LinearLayout) rootView, textViewCitta,
          textViewDistanza, textViewIndirizzo);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception
    // message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
