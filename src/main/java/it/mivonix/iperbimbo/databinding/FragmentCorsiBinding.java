/*
 * Gives typed access to the fragment_corsi layout's LinearLayout layoutScegliPuntoVendita, its
 * RecyclerView and its TextView textViewPuntoVendita. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind with this
 * layout's id. FragmentCorsiBindingImpl assigns the final fields once through the protected
 * constructor.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentCorsiBinding extends ViewDataBinding {
  /**
   * Final and constructor-assigned, as are the other two view fields.
   */
  @NonNull
  public final LinearLayout layoutScegliPuntoVendita;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewPuntoVendita;

  /**
   * Parameters follow alphabetical field order; the subclass supplies slots 1, 3, 2 accordingly.
   */
  protected FragmentCorsiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutScegliPuntoVendita, RecyclerView recyclerView,
      TextView textViewPuntoVendita) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutScegliPuntoVendita = layoutScegliPuntoVendita;
    this.recyclerView = recyclerView;
    this.textViewPuntoVendita = textViewPuntoVendita;
  }

  @NonNull
  public static FragmentCorsiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; attachToRoot controls whether the view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but it performs the inflation for the overload above.
   */
  @Deprecated
  @NonNull
  public static FragmentCorsiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCorsiBinding>inflateInternal(inflater, R.layout.fragment_corsi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCorsiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCorsiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCorsiBinding>inflateInternal(inflater, R.layout.fragment_corsi, null, false, component);
  }

  public static FragmentCorsiBinding bind(@NonNull View view) {
    // Wraps an existing fragment_corsi root view without inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCorsiBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding for the layout id to this class.
    return (FragmentCorsiBinding)bind(component, view, R.layout.fragment_corsi);
  }
}
