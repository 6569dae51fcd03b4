/*
 * Gives typed, final access to six views of the fragment_promozioni layout: an AdView from Google
 * Mobile Ads, an ImageView, a LinearLayout and three TextViews. Static factories either inflate
 * that layout, under a parent or detached, or bind a view that is already inflated, and all of
 * them pass through ViewDataBinding's layout-keyed helpers. The shorter overloads use
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentPromozioniBinding extends ViewDataBinding {
  /**
   * This class only holds the AdView reference and makes no ad calls itself.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView imageViewConcorso;

  @NonNull
  public final LinearLayout layoutScegliPuntoVendita;

  @NonNull
  public final TextView textViewPromozioni;

  @NonNull
  public final TextView textViewPuntoVendita;

  @NonNull
  public final TextView textViewVollantino;

  /**
   * The parameters follow field-name order, so textViewPromozioni, textViewPuntoVendita and
   * textViewVollantino arrive in that order. Swapping two of these same-typed TextViews would
   * still compile.
   */
  protected FragmentPromozioniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView imageViewConcorso, LinearLayout layoutScegliPuntoVendita,
      TextView textViewPromozioni, TextView textViewPuntoVendita, TextView textViewVollantino) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.imageViewConcorso = imageViewConcorso;
    this.layoutScegliPuntoVendita = layoutScegliPuntoVendita;
    this.textViewPromozioni = textViewPromozioni;
    this.textViewPuntoVendita = textViewPuntoVendita;
    this.textViewVollantino = textViewVollantino;
  }

  @NonNull
  public static FragmentPromozioniBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromozioniBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // its layout params.
    return ViewDataBinding.<FragmentPromozioniBinding>inflateInternal(inflater, R.layout.fragment_promozioni, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromozioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromozioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromozioniBinding>inflateInternal(inflater, R.layout.fragment_promozioni, null, false, component);
  }

  public static FragmentPromozioniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromozioniBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_promozioni, the layout id the lookup
    // uses.
    return (FragmentPromozioniBinding)bind(component, view, R.layout.fragment_promozioni);
  }
}
