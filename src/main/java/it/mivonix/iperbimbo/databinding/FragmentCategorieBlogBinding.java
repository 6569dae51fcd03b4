/*
 * Gives typed access to the fragment_categorie_blog layout's LinearLayout layoutTuttiGliArticoli
 * and its RecyclerView. The static inflate overloads reach ViewDataBinding.inflateInternal and the
 * bind overloads reach ViewDataBinding.bind with this layout's id.
 * FragmentCategorieBlogBindingImpl sets both final fields through the protected constructor.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentCategorieBlogBinding extends ViewDataBinding {
  /**
   * Final and set only at construction, like recyclerView below.
   */
  @NonNull
  public final LinearLayout layoutTuttiGliArticoli;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * View parameters follow alphabetical field order; the subclass passes slots 1 then 2, which
   * already match it.
   */
  protected FragmentCategorieBlogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTuttiGliArticoli, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTuttiGliArticoli = layoutTuttiGliArticoli;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCategorieBlogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Applies the default DataBindingComponent; with attachToRoot true, the inflated tree is added
    // to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but it performs the real inflation for the three-argument form.
   */
  @Deprecated
  @NonNull
  public static FragmentCategorieBlogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorieBlogBinding>inflateInternal(inflater, R.layout.fragment_categorie_blog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategorieBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategorieBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorieBlogBinding>inflateInternal(inflater, R.layout.fragment_categorie_blog, null, false, component);
  }

  public static FragmentCategorieBlogBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_categorie_blog root instead of creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategorieBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding for the layout id down to this class.
    return (FragmentCategorieBlogBinding)bind(component, view, R.layout.fragment_categorie_blog);
  }
}
