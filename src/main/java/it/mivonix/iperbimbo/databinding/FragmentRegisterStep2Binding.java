/*
 * Gives typed access to the fragment_register_step2 layout through the RecyclerView and Button
 * fields. The static inflate and bind methods all end in ViewDataBinding with this layout's id and
 * a binding component, either the default one from DataBindingUtil or one passed in. The concrete
 * subclass finds the views and calls the protected constructor, so both fields are set before any
 * caller sees the object.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

/**
 * Holds the two views with ids in the fragment_register_step2 layout.
 */
public abstract class FragmentRegisterStep2Binding extends ViewDataBinding {
  @NonNull
  public final Button buttonAggiungiBambino;

  @NonNull
  public final RecyclerView recyclerViewBambini;

  /**
   * Takes views the subclass has already found and cast; _localFieldCount goes unchanged to
   * ViewDataBinding and is the number of observed fields the base class tracks.
   */
  protected FragmentRegisterStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAggiungiBambino, RecyclerView recyclerViewBambini) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAggiungiBambino = buttonAggiungiBambino;
    this.recyclerViewBambini = recyclerViewBambini;
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // never touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id into root; attachToRoot decides whether the new view is added to root
    // or only sized against it.
    return ViewDataBinding.<FragmentRegisterStep2Binding>inflateInternal(inflater, R.layout.fragment_register_step2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is detached, and the caller must place getRoot() in a
    // container itself.
    return ViewDataBinding.<FragmentRegisterStep2Binding>inflateInternal(inflater, R.layout.fragment_register_step2, null, false, component);
  }

  public static FragmentRegisterStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_register_step2; the layout id passed along tells
    // the base class which binding class to build.
    return (FragmentRegisterStep2Binding)bind(component, view, R.layout.fragment_register_step2);
  }
}
