/*
 * Abstract binding for the fragment_helper_login layout, exposing two Buttons, a LoginButton
 * widget and an ImageView. The inflate overloads create the layout, and the bind overloads wrap an
 * existing view from it. The non-deprecated forms add DataBindingUtil's default component and
 * forward, and all of them end in a ViewDataBinding call keyed by R.layout.fragment_helper_login.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import it.mivonix.iperbimbo.R;

public abstract class FragmentHelperLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegistrati;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final ImageView imageViewFacebook;

  /**
   * Parameters are in field-name order; FragmentHelperLoginBindingImpl passes bindings[1], [2],
   * [4] and [3] to fit it, so facebookLoginButton takes slot 4 and imageViewFacebook slot 3.
   */
  protected FragmentHelperLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, Button buttonRegistrati, LoginButton facebookLoginButton,
      ImageView imageViewFacebook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonRegistrati = buttonRegistrati;
    this.facebookLoginButton = facebookLoginButton;
    this.imageViewFacebook = imageViewFacebook;
  }

  @NonNull
  public static FragmentHelperLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelperLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is also added to root; with false, root is used
    // only for layout parameters.
    return ViewDataBinding.<FragmentHelperLoginBinding>inflateInternal(inflater, R.layout.fragment_helper_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelperLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelperLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FragmentHelperLoginBinding>inflateInternal(inflater, R.layout.fragment_helper_login, null, false, component);
  }

  public static FragmentHelperLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelperLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_helper_login.
    return (FragmentHelperLoginBinding)bind(component, view, R.layout.fragment_helper_login);
  }
}
