/*
 * Binds the login layout: two text inputs, the action and forgot-password texts, and the toolbar.
 * Callers inflate through one of the two inflate methods, or call bind on a view they already
 * have. Either way bind resolves every view by id before an instance exists. A layout that lacks
 * any of the five ids never yields a binding and instead raises an exception naming the first id
 * that was not found.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.activity_login; a LinearLayout root with the toolbar and the login form.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, exposed through getRoot for attaching the whole form.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView textViewAccedi;

  @NonNull
  public final TextView textViewPasswordForgot;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPassword, @NonNull TextView textViewAccedi,
      @NonNull TextView textViewPasswordForgot, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.textViewAccedi = textViewAccedi;
    this.textViewPasswordForgot = textViewPasswordForgot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached below on request, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so the error path knows which view was absent. For
    // example, with the email field present but the password field missing, id ends as
    // R.id.editTextPassword.
    missingId: {
      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.textViewAccedi;
      TextView textViewAccedi = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccedi == null) {
        break missingId;
      }

      id = R.id.textViewPasswordForgot;
      TextView textViewPasswordForgot = ViewBindings.findChildViewById(rootView, id);
      if (textViewPasswordForgot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, editTextEmail, editTextPassword,
          textViewAccedi, textViewPasswordForgot, toolbar);
    }
    // Resources.getResourceName yields a readable name such as it.mivonix.iperbimbo:id/toolbar for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
