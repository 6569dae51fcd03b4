/*
 * Abstract binding for the fragment_gioco_web_view layout, exposing its WebView as a final field
 * that the subclass constructor sets. The inflate overloads build a new view tree from that
 * layout, and the bind overloads wrap a view already inflated from it. The non-deprecated forms
 * only add DataBindingUtil's default component and forward to the deprecated ones, which call into
 * ViewDataBinding with the layout id.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.R;

public abstract class FragmentGiocoWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webViewGioco;

  protected FragmentGiocoWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webViewGioco) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewGioco = webViewGioco;
  }

  @NonNull
  public static FragmentGiocoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiocoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<FragmentGiocoWebViewBinding>inflateInternal(inflater, R.layout.fragment_gioco_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiocoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiocoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned tree gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentGiocoWebViewBinding>inflateInternal(inflater, R.layout.fragment_gioco_web_view, null, false, component);
  }

  public static FragmentGiocoWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiocoWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_gioco_web_view for the lookup to yield this
    // type.
    return (FragmentGiocoWebViewBinding)bind(component, view, R.layout.fragment_gioco_web_view);
  }
}
