/*
 * Holds typed, final references to twelve views of the fragment_punto_vendita_detail layout: three
 * ImageViews, two LinearLayouts and seven TextViews. A concrete subclass passes every view in
 * through the protected constructor. Callers get instances from the static factories, which either
 * inflate the layout or bind an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in the library's layout-keyed bind, and
 * overloads without a component argument supply DataBindingUtil's default.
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

import it.mivonix.iperbimbo.R;

public abstract class FragmentPuntoVenditaDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDirections;

  @NonNull
  public final ImageView imageViewMessage;

  @NonNull
  public final ImageView imageViewPhone;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final TextView textViewCitta;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewIndirizzo;

  @NonNull
  public final TextView textViewOrariOggi;

  @NonNull
  public final TextView textViewOrariOggiHeader;

  @NonNull
  public final TextView textViewTelefono;

  /**
   * Arguments are taken in field-name order. The seven TextView parameters share a type, so
   * passing two of them in swapped positions compiles without complaint.
   */
  protected FragmentPuntoVenditaDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewDirections, ImageView imageViewMessage,
      ImageView imageViewPhone, LinearLayout layoutContainer, LinearLayout layoutEmail,
      TextView textViewCitta, TextView textViewDistance, TextView textViewEmail,
      TextView textViewIndirizzo, TextView textViewOrariOggi, TextView textViewOrariOggiHeader,
      TextView textViewTelefono) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDirections = imageViewDirections;
    this.imageViewMessage = imageViewMessage;
    this.imageViewPhone = imageViewPhone;
    this.layoutContainer = layoutContainer;
    this.layoutEmail = layoutEmail;
    this.textViewCitta = textViewCitta;
    this.textViewDistance = textViewDistance;
    this.textViewEmail = textViewEmail;
    this.textViewIndirizzo = textViewIndirizzo;
    this.textViewOrariOggi = textViewOrariOggi;
    this.textViewOrariOggiHeader = textViewOrariOggiHeader;
    this.textViewTelefono = textViewTelefono;
  }

  @NonNull
  public static FragmentPuntoVenditaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which the next overload accepts as
    // @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPuntoVenditaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root is used only to build
    // its layout params.
    return ViewDataBinding.<FragmentPuntoVenditaDetailBinding>inflateInternal(inflater, R.layout.fragment_punto_vendita_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPuntoVenditaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPuntoVenditaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached view with no parent-derived layout params.
    return ViewDataBinding.<FragmentPuntoVenditaDetailBinding>inflateInternal(inflater, R.layout.fragment_punto_vendita_detail, null, false, component);
  }

  public static FragmentPuntoVenditaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPuntoVenditaDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_punto_vendita_detail, the layout id used for
    // the lookup.
    return (FragmentPuntoVenditaDetailBinding)bind(component, view, R.layout.fragment_punto_vendita_detail);
  }
}
