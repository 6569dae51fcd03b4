/*
 * Exposes eight views of the fragment_payback_card layout: the ImageViews buttonAdd and
 * imageViewBarCode, the LinearLayouts cardRoot and layoutPointRowsContainer, a CardView and three
 * TextViews. Each sits in a final field that the protected constructor sets once, so the
 * references cannot change after creation. The inflate and bind statics resolve to
 * ViewDataBinding.inflateInternal and the library's bind with R.layout.fragment_payback_card. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.R;

public abstract class FragmentPaybackCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonAdd;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewBarCode;

  @NonNull
  public final LinearLayout layoutPointRowsContainer;

  @NonNull
  public final TextView textTwins;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewMessage;

  /**
   * The subclass must supply all eight views in the order of this parameter list; the two
   * LinearLayouts, the two ImageViews and the three TextViews each share a type, so the compiler
   * does not catch a wrong order among them.
   */
  protected FragmentPaybackCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAdd, LinearLayout cardRoot, CardView cardView, ImageView imageViewBarCode,
      LinearLayout layoutPointRowsContainer, TextView textTwins, TextView textViewCode,
      TextView textViewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.cardRoot = cardRoot;
    this.cardView = cardView;
    this.imageViewBarCode = imageViewBarCode;
    this.layoutPointRowsContainer = layoutPointRowsContainer;
    this.textTwins = textTwins;
    this.textViewCode = textViewCode;
    this.textViewMessage = textViewMessage;
  }

  @NonNull
  public static FragmentPaybackCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaybackCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaybackCardBinding>inflateInternal(inflater, R.layout.fragment_payback_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaybackCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaybackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view and attachToRoot false, so the result comes back detached.
    return ViewDataBinding.<FragmentPaybackCardBinding>inflateInternal(inflater, R.layout.fragment_payback_card, null, false, component);
  }

  public static FragmentPaybackCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaybackCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a FragmentPaybackCardBinding for this layout.
    return (FragmentPaybackCardBinding)bind(component, view, R.layout.fragment_payback_card);
  }
}
