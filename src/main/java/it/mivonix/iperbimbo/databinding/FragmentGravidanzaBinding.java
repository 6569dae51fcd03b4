/*
 * Abstract binding for the fragment_gravidanza layout, exposing a TextView, an ImageView, a
 * ViewPager and a PageIndicatorView from that layout. Callers get an instance either by inflating
 * the layout through one of the inflate overloads or by wrapping an existing view with bind. The
 * shorter overloads pass DataBindingUtil's default component to the deprecated ones, which end in
 * ViewDataBinding's lookup by layout id.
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

public abstract class FragmentGravidanzaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDonna;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView textViewTitolo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in field-name order, not in slot order; FragmentGravidanzaBindingImpl relies
   * on this when it passes bindings[2], bindings[4], bindings[1] and bindings[3].
   */
  protected FragmentGravidanzaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewDonna, PageIndicatorView pageIndicatorView, TextView textViewTitolo,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDonna = imageViewDonna;
    this.pageIndicatorView = pageIndicatorView;
    this.textViewTitolo = textViewTitolo;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGravidanzaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGravidanzaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated layout its layout parameters, and attachToRoot decides whether the
    // layout is also added to root.
    return ViewDataBinding.<FragmentGravidanzaBinding>inflateInternal(inflater, R.layout.fragment_gravidanza, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGravidanzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGravidanzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result comes back detached.
    return ViewDataBinding.<FragmentGravidanzaBinding>inflateInternal(inflater, R.layout.fragment_gravidanza, null, false, component);
  }

  public static FragmentGravidanzaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGravidanzaBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from fragment_gravidanza can be bound here.
    return (FragmentGravidanzaBinding)bind(component, view, R.layout.fragment_gravidanza);
  }
}
