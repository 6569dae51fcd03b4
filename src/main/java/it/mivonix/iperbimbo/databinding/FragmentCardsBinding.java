/*
 * Gives typed access to five views of the fragment_cards layout: two LinearLayouts (layoutLogin
 * and layoutCards), a Button, a TabLayout and a ViewPager. The static inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads route to ViewDataBinding.bind, each with
 * this layout's id. FragmentCardsBindingImpl supplies the views through the protected constructor,
 * after which none of the fields change.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import it.mivonix.iperbimbo.R;

public abstract class FragmentCardsBinding extends ViewDataBinding {
  /**
   * All five view fields are final and assigned only in the constructor, so holders can cache them
   * safely for the binding's lifetime.
   */
  @NonNull
  public final Button buttonLoginRegistrati;

  @NonNull
  public final LinearLayout layoutCards;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * View parameters arrive in alphabetical field order, not layout order; the subclass reorders
   * its mapped array to match, so layoutLogin, found in slot 1, is the third view argument.
   */
  protected FragmentCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLoginRegistrati, LinearLayout layoutCards, LinearLayout layoutLogin,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLoginRegistrati = buttonLoginRegistrati;
    this.layoutCards = layoutCards;
    this.layoutLogin = layoutLogin;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument overload delegates here, so this holds the one
   * inflateInternal call for a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardsBinding>inflateInternal(inflater, R.layout.fragment_cards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the XML root are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardsBinding>inflateInternal(inflater, R.layout.fragment_cards, null, false, component);
  }

  public static FragmentCardsBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_cards view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for the layout id to this class.
    return (FragmentCardsBinding)bind(component, view, R.layout.fragment_cards);
  }
}
