/*
 * Gives typed access to the PDFView of the my_web_view layout. Each inflate and bind overload ends
 * in ViewDataBinding with this layout's id, using the default component from DataBindingUtil
 * unless the caller passes one. The concrete subclass finds the PDFView by slot and passes it to
 * the protected constructor before the binding is returned.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import it.mivonix.iperbimbo.R;

public abstract class MyWebViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  /**
   * The PDFView arrives already found and cast; _localFieldCount is handed to the base class
   * unchanged.
   */
  protected MyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so ordinary callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates my_web_view by id, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<MyWebViewBinding>inflateInternal(inflater, R.layout.my_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return ViewDataBinding.<MyWebViewBinding>inflateInternal(inflater, R.layout.my_web_view, null, false, component);
  }

  public static MyWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from my_web_view; the layout id selects the binding class.
    return (MyWebViewBinding)bind(component, view, R.layout.my_web_view);
  }
}
