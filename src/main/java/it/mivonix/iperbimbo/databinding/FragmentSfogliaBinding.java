/*
 * Gives typed access to the six TextViews of fragment_sfoglia. Every inflate and bind overload
 * ends in ViewDataBinding with this layout's id, using either DataBindingUtil's default component
 * or one the caller passes. The concrete subclass picks each view from its slot and hands all six
 * to the protected constructor, so every field is set before the object is returned.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.R;

/**
 * Each field is final and non-null once the constructor has run; callers read them straight after
 * inflate or bind.
 */
public abstract class FragmentSfogliaBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewBlog;

  @NonNull
  public final TextView textViewCorsi;

  @NonNull
  public final TextView textViewGravidanza;

  @NonNull
  public final TextView textViewGuida;

  @NonNull
  public final TextView textViewIndispensabili;

  @NonNull
  public final TextView textViewPrimoAnno;

  /**
   * Parameters are in field-name order, which differs from the slot order in the subclass; the
   * subclass maps one order to the other.
   */
  protected FragmentSfogliaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewBlog,
      TextView textViewCorsi,
      TextView textViewGravidanza,
      TextView textViewGuida,
      TextView textViewIndispensabili,
      TextView textViewPrimoAnno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewBlog = textViewBlog;
    this.textViewCorsi = textViewCorsi;
    this.textViewGravidanza = textViewGravidanza;
    this.textViewGuida = textViewGuida;
    this.textViewIndispensabili = textViewIndispensabili;
    this.textViewPrimoAnno = textViewPrimoAnno;
  }

  @NonNull
  public static FragmentSfogliaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component so ordinary callers never call the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSfogliaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id into root, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSfogliaBinding>inflateInternal(inflater, R.layout.fragment_sfoglia, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSfogliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSfogliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is detached until the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<FragmentSfogliaBinding>inflateInternal(inflater, R.layout.fragment_sfoglia, null, false, component);
  }

  public static FragmentSfogliaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSfogliaBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_sfoglia; the layout id selects which binding class
    // the base class creates.
    return (FragmentSfogliaBinding)bind(component, view, R.layout.fragment_sfoglia);
  }
}
