/*
 * Gives typed access to eighteen views of the fragment_register_1 layout: six EditTexts, a
 * RadioGroup, two RadioButtons, two LinearLayouts, an ImageView and six TextViews. Each view is
 * kept in a final field that the protected constructor assigns once, so a caller reads the form's
 * views straight from the binding instead of looking them up by id. Instances come from the static
 * inflate overloads, which build the tree from R.layout.fragment_register_1 through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentRegister1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelPayback;

  @NonNull
  public final EditText editTextCognome;

  @NonNull
  public final EditText editTextConfirmPassword;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextNome;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final LinearLayout layoutPayback;

  @NonNull
  public final LinearLayout layoutTessera;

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
  public final TextView textViewIndirizzo;

  @NonNull
  public final TextView textViewPayback;

  @NonNull
  public final TextView textViewPuntoVendita;

  @NonNull
  public final TextView textViewTessera;

  /**
   * The subclass must pass the eighteen views in exactly this order; the six EditTexts and the six
   * TextViews share types, so an argument in the wrong position still compiles and wires the wrong
   * view.
   */
  protected FragmentRegister1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelPayback, EditText editTextCognome, EditText editTextConfirmPassword,
      EditText editTextEmail, EditText editTextNome, EditText editTextPassword,
      EditText editTextPhone, LinearLayout layoutPayback, LinearLayout layoutTessera,
      RadioButton radioButtonFemale, RadioButton radioButtonMale, RadioGroup radioGroupSex,
      TextView textViewCap, TextView textViewDataDiNascita, TextView textViewIndirizzo,
      TextView textViewPayback, TextView textViewPuntoVendita, TextView textViewTessera) {
    // The count goes to ViewDataBinding, which sizes its table of observed fields from it;
    // FragmentRegister1BindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPayback = cancelPayback;
    this.editTextCognome = editTextCognome;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextNome = editTextNome;
    this.editTextPassword = editTextPassword;
    this.editTextPhone = editTextPhone;
    this.layoutPayback = layoutPayback;
    this.layoutTessera = layoutTessera;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupSex = radioGroupSex;
    this.textViewCap = textViewCap;
    this.textViewDataDiNascita = textViewDataDiNascita;
    this.textViewIndirizzo = textViewIndirizzo;
    this.textViewPayback = textViewPayback;
    this.textViewPuntoVendita = textViewPuntoVendita;
    this.textViewTessera = textViewTessera;
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses root as the parent and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegister1Binding>inflateInternal(inflater, R.layout.fragment_register_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentRegister1Binding>inflateInternal(inflater, R.layout.fragment_register_1, null, false, component);
  }

  public static FragmentRegister1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegister1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a FragmentRegister1Binding for this layout resource.
    return (FragmentRegister1Binding)bind(component, view, R.layout.fragment_register_1);
  }
}
