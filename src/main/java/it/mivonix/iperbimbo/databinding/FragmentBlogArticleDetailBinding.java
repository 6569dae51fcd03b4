/*
 * Declares the typed handle for the fragment_blog_article_detail layout, whose one exposed view is
 * a WebView. Each factory method funnels into ViewDataBinding: the inflate methods through
 * inflateInternal, and bind through the static bind lookup by layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * accept one.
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

public abstract class FragmentBlogArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView is handed in already resolved. _localFieldCount is passed on to the base class,
   * which uses it to size its observable-field tracking.
   */
  protected FragmentBlogArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentBlogArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_blog_article_detail into root, attaching only
    // when attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<FragmentBlogArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_blog_article_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBlogArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without container layout
    // params.
    return ViewDataBinding.<FragmentBlogArticleDetailBinding>inflateInternal(inflater, R.layout.fragment_blog_article_detail, null, false, component);
  }

  public static FragmentBlogArticleDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlogArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for the given view and layout id. The cast assumes
    // the view came from fragment_blog_article_detail.
    return (FragmentBlogArticleDetailBinding)bind(component, view, R.layout.fragment_blog_article_detail);
  }
}
