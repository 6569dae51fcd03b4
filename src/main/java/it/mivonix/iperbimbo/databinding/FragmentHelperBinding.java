/*
 * Abstract binding for the fragment_helper layout, exposing two TextViews. Instances come from
 * inflate, which creates the layout, or from bind, which wraps an existing view from it. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated ones, which
 * pass R.layout.fragment_helper to ViewDataBinding.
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

public abstract class FragmentHelperBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  /**
   * textViewText comes before textViewTitle here; FragmentHelperBindingImpl matches this by
   * passing bindings[2] and then bindings[1].
   */
  protected FragmentHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewText,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and attachToRoot chooses whether the view is also added to it.
    return ViewDataBinding.<FragmentHelperBinding>inflateInternal(inflater, R.layout.fragment_helper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the result is detached.
    return ViewDataBinding.<FragmentHelperBinding>inflateInternal(inflater, R.layout.fragment_helper, null, false, component);
  }

  public static FragmentHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelperBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_helper maps to this type.
    return (FragmentHelperBinding)bind(component, view, R.layout.fragment_helper);
  }
}
