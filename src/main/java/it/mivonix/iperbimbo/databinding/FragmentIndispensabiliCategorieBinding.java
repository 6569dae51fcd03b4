/*
 * Abstract binding for the fragment_indispensabili_categorie layout, whose only exposed view is a
 * RecyclerView. inflate builds that layout and returns its binding, while bind wraps a view
 * already inflated from it. The non-deprecated overloads add DataBindingUtil's default component
 * and forward to the deprecated ones, each ending in a ViewDataBinding call keyed by
 * R.layout.fragment_indispensabili_categorie.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentIndispensabiliCategorieBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; a subclass that
   * observes nothing passes 0.
   */
  protected FragmentIndispensabiliCategorieBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentIndispensabiliCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndispensabiliCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the layout is also
    // added to it.
    return ViewDataBinding.<FragmentIndispensabiliCategorieBinding>inflateInternal(inflater, R.layout.fragment_indispensabili_categorie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndispensabiliCategorieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndispensabiliCategorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the result is detached.
    return ViewDataBinding.<FragmentIndispensabiliCategorieBinding>inflateInternal(inflater, R.layout.fragment_indispensabili_categorie, null, false, component);
  }

  public static FragmentIndispensabiliCategorieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndispensabiliCategorieBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from fragment_indispensabili_categorie maps to this type.
    return (FragmentIndispensabiliCategorieBinding)bind(component, view, R.layout.fragment_indispensabili_categorie);
  }
}
