/*
 * Gives typed access to five views of the fragment_concorsi layout: Button buttonRiprova,
 * LinearLayouts layoutMessage and layoutMessageNoConcorsi, a RecyclerView and TextView
 * tectViewMessage. The inflate overloads go through ViewDataBinding.inflateInternal and the bind
 * overloads through ViewDataBinding.bind, each with this layout's id. FragmentConcorsiBindingImpl
 * fills the final fields via the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentConcorsiBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so references stay fixed while the
   * binding lives.
   */
  @NonNull
  public final Button buttonRiprova;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutMessageNoConcorsi;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field name tectViewMessage matches the view id used in the subclass's slot table; renaming
   * one without the other breaks the mapping.
   */
  @NonNull
  public final TextView tectViewMessage;

  /**
   * Parameters are in alphabetical field order; the subclass reorders slots 4, 2, 5, 1, 3 to fit.
   */
  protected FragmentConcorsiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonRiprova, LinearLayout layoutMessage, LinearLayout layoutMessageNoConcorsi,
      RecyclerView recyclerView, TextView tectViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRiprova = buttonRiprova;
    this.layoutMessage = layoutMessage;
    this.layoutMessageNoConcorsi = layoutMessageNoConcorsi;
    this.recyclerView = recyclerView;
    this.tectViewMessage = tectViewMessage;
  }

  @NonNull
  public static FragmentConcorsiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the view is added to
    // root or only measured against its params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet it holds the inflateInternal call the three-argument overload relies on.
   */
  @Deprecated
  @NonNull
  public static FragmentConcorsiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConcorsiBinding>inflateInternal(inflater, R.layout.fragment_concorsi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConcorsiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConcorsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConcorsiBinding>inflateInternal(inflater, R.layout.fragment_concorsi, null, false, component);
  }

  public static FragmentConcorsiBinding bind(@NonNull View view) {
    // Binds an existing fragment_concorsi root rather than inflating it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConcorsiBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding for this layout id to this class.
    return (FragmentConcorsiBinding)bind(component, view, R.layout.fragment_concorsi);
  }
}
