/*
 * Gives typed access to the fragment_carta_iperbimbo layout's ImageView buttonAdd, its
 * RecyclerView and its TextView textViewMessage. The inflate overloads call
 * ViewDataBinding.inflateInternal and the bind overloads call ViewDataBinding.bind with this
 * layout's id. The fields are filled once by FragmentCartaIperbimboBindingImpl through the
 * protected constructor.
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

public abstract class FragmentCartaIperbimboBinding extends ViewDataBinding {
  /**
   * buttonAdd is typed as an ImageView, so only View and ImageView methods are available on it
   * without a cast.
   */
  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Parameters follow alphabetical field order; the subclass passes mapped slots 3, 1 and 2 to fit
   * it.
   */
  protected FragmentCartaIperbimboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAdd, RecyclerView recyclerView, TextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.recyclerView = recyclerView;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static FragmentCartaIperbimboBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent; attachToRoot decides whether the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the overload above depends on it for the actual inflation.
   */
  @Deprecated
  @NonNull
  public static FragmentCartaIperbimboBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartaIperbimboBinding>inflateInternal(inflater, R.layout.fragment_carta_iperbimbo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartaIperbimboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCartaIperbimboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCartaIperbimboBinding>inflateInternal(inflater, R.layout.fragment_carta_iperbimbo, null, false, component);
  }

  public static FragmentCartaIperbimboBinding bind(@NonNull View view) {
    // Binds an existing fragment_carta_iperbimbo root view rather than inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartaIperbimboBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this class.
    return (FragmentCartaIperbimboBinding)bind(component, view, R.layout.fragment_carta_iperbimbo);
  }
}
