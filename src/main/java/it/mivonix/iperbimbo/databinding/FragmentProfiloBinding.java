/*
 * Exposes typed, final references to eighteen views of the fragment_profilo layout: a Button, an
 * ImageView, three EditTexts, four LinearLayouts, a RadioGroup, two RadioButtons and six
 * TextViews. It also holds a nested DialogPrivacyBinding. Concrete subclasses supply every
 * reference through the protected constructor. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with the fragment_profilo layout id, and the bind overloads go
 * through the library's layout-keyed bind. Overloads without a component argument pass
 * DataBindingUtil's default one.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.mivonix.iperbimbo.R;

public abstract class FragmentProfiloBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLoginRegistrati;

  @NonNull
  public final ImageView deletePayback;

  /**
   * Unlike the other fields, this holds a whole binding for the included layout, so that layout's
   * views are reached through this object rather than directly from this class.
   */
  @NonNull
  public final DialogPrivacyBinding dialogPrivacy;

  @NonNull
  public final EditText editTextCognome;

  @NonNull
  public final EditText editTextNome;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final LinearLayout layoutFigli;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutInizioGravidanza;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final TextView textViewCap;

  @NonNull
  public final TextView textViewDataDiNascita;

  @NonNull
  public final TextView textViewDataGravidanzaCorrente;

  @NonNull
  public final TextView textViewIndirizzo;

  @NonNull
  public final TextView textViewNegozioPreferito;

  @NonNull
  public final TextView textViewPayback;

  /**
   * The parameters are in alphabetical order by field name, not layout order. Each view must go in
   * exactly this position, because swapping two same-typed arguments such as editTextCognome and
   * editTextNome still compiles.
   */
  protected FragmentProfiloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLoginRegistrati, ImageView deletePayback, DialogPrivacyBinding dialogPrivacy,
      EditText editTextCognome, EditText editTextNome, EditText editTextPhone,
      LinearLayout layoutFigli, LinearLayout layoutForm, LinearLayout layoutInizioGravidanza,
      LinearLayout layoutLogin, RadioButton radioButtonFemale, RadioButton radioButtonMale,
      RadioGroup radioGroupSex, TextView textViewCap, TextView textViewDataDiNascita,
      TextView textViewDataGravidanzaCorrente, TextView textViewIndirizzo,
      TextView textViewNegozioPreferito, TextView textViewPayback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLoginRegistrati = buttonLoginRegistrati;
    this.deletePayback = deletePayback;
    this.dialogPrivacy = dialogPrivacy;
    this.editTextCognome = editTextCognome;
    this.editTextNome = editTextNome;
    this.editTextPhone = editTextPhone;
    this.layoutFigli = layoutFigli;
    this.layoutForm = layoutForm;
    this.layoutInizioGravidanza = layoutInizioGravidanza;
    this.layoutLogin = layoutLogin;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupSex = radioGroupSex;
    this.textViewCap = textViewCap;
    this.textViewDataDiNascita = textViewDataDiNascita;
    this.textViewDataGravidanzaCorrente = textViewDataGravidanzaCorrente;
    this.textViewIndirizzo = textViewIndirizzo;
    this.textViewNegozioPreferito = textViewNegozioPreferito;
    this.textViewPayback = textViewPayback;
  }

  @NonNull
  public static FragmentProfiloBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which the next overload accepts as @Nullable.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfiloBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only to
    // build its layout params.
    return ViewDataBinding.<FragmentProfiloBinding>inflateInternal(inflater, R.layout.fragment_profilo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfiloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentProfiloBinding>inflateInternal(inflater, R.layout.fragment_profilo, null, false, component);
  }

  public static FragmentProfiloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfiloBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_profilo, since the lookup is
    // keyed by that layout id.
    return (FragmentProfiloBinding)bind(component, view, R.layout.fragment_profilo);
  }
}
