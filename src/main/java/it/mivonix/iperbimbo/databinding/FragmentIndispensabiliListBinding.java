/*
 * Exposes three views of the fragment_indispensabili_list layout: a category ImageView, a
 * sub-category TextView and a RecyclerView, each held in a final field that the constructor sets
 * once. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout resource,
 * and both bind overloads end in the library's bind for the same resource. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass locates the
 * views and supplies them to the constructor.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentIndispensabiliListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCategoria;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewSubCategoria;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * binding tracks; FragmentIndispensabiliListBindingImpl passes 0.
   */
  protected FragmentIndispensabiliListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCategoria, RecyclerView recyclerView,
      TextView textViewSubCategoria) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCategoria = imageViewCategoria;
    this.recyclerView = recyclerView;
    this.textViewSubCategoria = textViewSubCategoria;
  }

  @NonNull
  public static FragmentIndispensabiliListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndispensabiliListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndispensabiliListBinding>inflateInternal(inflater, R.layout.fragment_indispensabili_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndispensabiliListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndispensabiliListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentIndispensabiliListBinding>inflateInternal(inflater, R.layout.fragment_indispensabili_list, null, false, component);
  }

  public static FragmentIndispensabiliListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndispensabiliListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding of this type for this layout.
    return (FragmentIndispensabiliListBinding)bind(component, view, R.layout.fragment_indispensabili_list);
  }
}
