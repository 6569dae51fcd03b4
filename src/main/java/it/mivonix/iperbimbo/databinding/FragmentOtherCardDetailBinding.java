/*
 * Gives typed access to five views of the fragment_other_card_detail layout: a CardView, two
 * ImageViews and two TextViews, stored in final fields that the protected constructor assigns
 * once. Callers get an instance from the static inflate overloads, which build the view tree from
 * R.layout.fragment_other_card_detail, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component argument delegate to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.R;

public abstract class FragmentOtherCardDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCode;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewNomeCarta;

  /**
   * The views arrive in the order fixed by this parameter list, and the subclass must match it;
   * the two ImageViews and the two TextViews each share a type, so a swapped argument still
   * compiles.
   */
  protected FragmentOtherCardDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imageView, ImageView imageViewCode,
      TextView textViewCode, TextView textViewNomeCarta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageViewCode = imageViewCode;
    this.textViewCode = textViewCode;
    this.textViewNomeCarta = textViewNomeCarta;
  }

  @NonNull
  public static FragmentOtherCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherCardDetailBinding>inflateInternal(inflater, R.layout.fragment_other_card_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentOtherCardDetailBinding>inflateInternal(inflater, R.layout.fragment_other_card_detail, null, false, component);
  }

  public static FragmentOtherCardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherCardDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOtherCardDetailBinding)bind(component, view, R.layout.fragment_other_card_detail);
  }
}
