/*
 * Concrete binding for FragmentProfiloBinding. Nineteen ids get slots 2 to 20, the library fills a
 * 21-slot array from the root, and the private constructor turns each slot into the typed argument
 * the parent expects, binding the included dialog into its own binding object. Slots 0 and 1 are
 * kept as private references to a root FrameLayout and an inner LinearLayout, neither of which has
 * an id. The layout declares no variables, so the only mutable state is a single dirty-flag word
 * guarded by the instance lock.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mivonix.iperbimbo.R;

public class FragmentProfiloBindingImpl extends FragmentProfiloBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id entry and is filled by mapBindings without one, which is why the ids
        // start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_privacy, 2);
        sViewsWithIds.put(R.id.layoutLogin, 3);
        sViewsWithIds.put(R.id.buttonLoginRegistrati, 4);
        sViewsWithIds.put(R.id.layoutForm, 5);
        sViewsWithIds.put(R.id.editTextNome, 6);
        sViewsWithIds.put(R.id.editTextCognome, 7);
        sViewsWithIds.put(R.id.radioGroupSex, 8);
        sViewsWithIds.put(R.id.radioButtonMale, 9);
        sViewsWithIds.put(R.id.radioButtonFemale, 10);
        sViewsWithIds.put(R.id.textViewDataDiNascita, 11);
        sViewsWithIds.put(R.id.textViewIndirizzo, 12);
        sViewsWithIds.put(R.id.textViewCap, 13);
        sViewsWithIds.put(R.id.editTextPhone, 14);
        sViewsWithIds.put(R.id.textViewNegozioPreferito, 15);
        sViewsWithIds.put(R.id.textViewPayback, 16);
        sViewsWithIds.put(R.id.deletePayback, 17);
        sViewsWithIds.put(R.id.layoutFigli, 18);
        sViewsWithIds.put(R.id.layoutInizioGravidanza, 19);
        sViewsWithIds.put(R.id.textViewDataGravidanzaCorrente, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProfiloBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfiloBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. Slot 4 comes first,
        // then slot 17, then the dialog from slot 2, and editTextCognome (slot 7) precedes
        // editTextNome (slot 6). If slot 2 is empty, the parent gets null instead of a bind call
        // on a missing view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[17]
            // the included privacy dialog is mapped as a plain view and bound here
            , bindings[2] != null ? it.mivonix.iperbimbo.databinding.DialogPrivacyBinding.bind((View) bindings[2]) : null
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 must hold a LinearLayout or construction throws ClassCastException. Its tag is
        // cleared the same way as the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit makes hasPendingBindings report true until the rebind that
                // requestRebind schedules has run executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
