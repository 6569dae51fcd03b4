/*
 * Binds a consent layout made of a remove button, five checkboxes and a privacy text. It can be
 * inflated on its own through inflate, or bound from an existing root through bind. Either path
 * ends in bind, which requires all seven views to be found below the root and the root to be a
 * LinearLayout. Only then is the private constructor called, so each public field holds a non-null
 * view.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.dialog_privacy, the consent block included in fragment_profilo; bind is
 * given the included root, a LinearLayout.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  /**
   * Root LinearLayout handed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final CheckBox checkBoxEmail;

  @NonNull
  public final CheckBox checkBoxSms;

  @NonNull
  public final CheckBox checkboxAnalisi;

  @NonNull
  public final CheckBox checkboxPrivacy;

  @NonNull
  public final CheckBox checkboxVantaggi;

  @NonNull
  public final TextView textViewPrivacy;

  /**
   * Private, so the only route to an instance is bind, after all seven lookups have succeeded.
   */
  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRemove,
      @NonNull CheckBox checkBoxEmail, @NonNull CheckBox checkBoxSms,
      @NonNull CheckBox checkboxAnalisi, @NonNull CheckBox checkboxPrivacy,
      @NonNull CheckBox checkboxVantaggi, @NonNull TextView textViewPrivacy) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.checkBoxEmail = checkBoxEmail;
    this.checkBoxSms = checkBoxSms;
    this.checkboxAnalisi = checkboxAnalisi;
    this.checkboxPrivacy = checkboxPrivacy;
    this.checkboxVantaggi = checkboxVantaggi;
    this.textViewPrivacy = textViewPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching is done explicitly below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks sets which id is reported. buttonRemove is tried first, so if it and a
    // checkbox are both missing, the error names buttonRemove.
    missingId: {
      // Each assignment to id comes before its lookup, so on a break id still holds the view that
      // failed.
      id = R.id.buttonRemove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.checkBoxEmail;
      CheckBox checkBoxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmail == null) {
        break missingId;
      }

      id = R.id.checkBoxSms;
      CheckBox checkBoxSms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSms == null) {
        break missingId;
      }

      id = R.id.checkboxAnalisi;
      CheckBox checkboxAnalisi = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAnalisi == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.checkboxVantaggi;
      CheckBox checkboxVantaggi = ViewBindings.findChildViewById(rootView, id);
      if (checkboxVantaggi == null) {
        break missingId;
      }

      id = R.id.textViewPrivacy;
      TextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type throws ClassCastException
      // even when all seven views were found.
      return new DialogPrivacyBinding((LinearLayout) rootView, buttonRemove, checkBoxEmail,
          checkBoxSms, checkboxAnalisi, checkboxPrivacy, checkboxVantaggi, textViewPrivacy);
    }
    // The exception carries the full resource name of the missing id, such as
    // it.mivonix.iperbimbo:id/checkboxPrivacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
