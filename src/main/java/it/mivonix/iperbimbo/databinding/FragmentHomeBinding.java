/*
 * Abstract binding for the fragment_home layout, exposing two ImageViews, three LinearLayouts and
 * a ConstraintLayout as final fields that the subclass constructor sets once. inflate creates the
 * layout, optionally inside and attached to a parent, and bind wraps a view already inflated from
 * it. The non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.fragment_home to ViewDataBinding.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeBaloon;

  @NonNull
  public final ImageView homeSfumatura;

  @NonNull
  public final LinearLayout layoutConcorsi;

  @NonNull
  public final LinearLayout layoutGiochi;

  @NonNull
  public final LinearLayout layoutPromozioni;

  @NonNull
  public final ConstraintLayout promotion;

  /**
   * The six view parameters are in field-name order; to match, FragmentHomeBindingImpl maps slot 2
   * to homeBaloon, slot 1 to homeSfumatura, slots 6, 5 and 4 to the three LinearLayouts and slot 3
   * to promotion.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homeBaloon, ImageView homeSfumatura, LinearLayout layoutConcorsi,
      LinearLayout layoutGiochi, LinearLayout layoutPromozioni, ConstraintLayout promotion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBaloon = homeBaloon;
    this.homeSfumatura = homeSfumatura;
    this.layoutConcorsi = layoutConcorsi;
    this.layoutGiochi = layoutGiochi;
    this.layoutPromozioni = layoutPromozioni;
    this.promotion = promotion;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the result is also added
    // to it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
