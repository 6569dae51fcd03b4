/*
 * Declares the typed handle for the fragment_altre_carte layout, exposing the add image and the
 * list as final fields. Each inflate and bind path goes through ViewDataBinding, which inflates or
 * looks up the layout and returns the concrete binding for it. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). They then forward to the deprecated
 * overloads that take the component explicitly.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentAltreCarteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The two views
   * arrive already resolved and are stored as they are.
   */
  protected FragmentAltreCarteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAdd, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAltreCarteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAltreCarteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_altre_carte into root, attaching only when
    // attachToRoot is true. The type parameter casts the binding it returns.
    return ViewDataBinding.<FragmentAltreCarteBinding>inflateInternal(inflater, R.layout.fragment_altre_carte, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAltreCarteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAltreCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout inflated with a null parent and no attaching, so the caller decides where the
    // root goes.
    return ViewDataBinding.<FragmentAltreCarteBinding>inflateInternal(inflater, R.layout.fragment_altre_carte, null, false, component);
  }

  public static FragmentAltreCarteBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAltreCarteBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id and view. The cast
    // assumes the view was inflated from fragment_altre_carte.
    return (FragmentAltreCarteBinding)bind(component, view, R.layout.fragment_altre_carte);
  }
}
