/*
 * Gives typed access to the four views of the fragment_primo_anno layout (a TextView, an
 * ImageView, a ViewPager and its PageIndicatorView) and offers static factories that inflate that
 * layout or bind an existing view to it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the library's layout-keyed
 * bind. The shorter overloads supply DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import it.mivonix.iperbimbo.R;

public abstract class FragmentPrimoAnnoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBambino;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView textViewTitolo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view references are final and set once here by a concrete subclass. _localFieldCount is
   * the number of observed fields that subclass tracks.
   */
  protected FragmentPrimoAnnoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewBambino, PageIndicatorView pageIndicatorView, TextView textViewTitolo,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBambino = imageViewBambino;
    this.pageIndicatorView = pageIndicatorView;
    this.textViewTitolo = textViewTitolo;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPrimoAnnoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrimoAnnoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimoAnnoBinding>inflateInternal(inflater, R.layout.fragment_primo_anno, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrimoAnnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrimoAnnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and takes no layout
    // params from a parent.
    return ViewDataBinding.<FragmentPrimoAnnoBinding>inflateInternal(inflater, R.layout.fragment_primo_anno, null, false, component);
  }

  public static FragmentPrimoAnnoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimoAnnoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_primo_anno, the layout id the lookup is
    // keyed by.
    return (FragmentPrimoAnnoBinding)bind(component, view, R.layout.fragment_primo_anno);
  }
}
