/*
 * Holds the two views of the fragment_mappa layout, an AutoCompleteTextView and a RecyclerView, in
 * final fields that the protected constructor assigns once. All static inflate and bind overloads
 * resolve to the library's inflateInternal or bind with R.layout.fragment_mappa. The shorter forms
 * fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentMappaBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewCerca;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMappaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteTextViewCerca,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteTextViewCerca = autoCompleteTextViewCerca;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentMappaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passing root only supplies the parent; the view is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMappaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMappaBinding>inflateInternal(inflater, R.layout.fragment_mappa, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMappaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMappaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view belongs to no hierarchy until
    // the caller adds it.
    return ViewDataBinding.<FragmentMappaBinding>inflateInternal(inflater, R.layout.fragment_mappa, null, false, component);
  }

  public static FragmentMappaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMappaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the library returns for fragment_mappa being a
    // FragmentMappaBinding.
    return (FragmentMappaBinding)bind(component, view, R.layout.fragment_mappa);
  }
}
