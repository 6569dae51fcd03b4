/*
 * Finds the eighteen form views inside a layout with a ScrollView root and passes them to
 * FragmentRegister1Binding. mapBindings walks the root once and fills a 19-slot array, using the
 * id table below to give each view a slot. The private constructor then casts every slot to the
 * type the superclass expects. There are no variables or observed fields, so setVariable stores
 * nothing and onFieldChange reports no change. The only state is the dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mivonix.iperbimbo.R;

public class FragmentRegister1BindingImpl extends FragmentRegister1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextNome, 1);
        sViewsWithIds.put(R.id.editTextCognome, 2);
        sViewsWithIds.put(R.id.radioGroupSex, 3);
        sViewsWithIds.put(R.id.radioButtonMale, 4);
        sViewsWithIds.put(R.id.radioButtonFemale, 5);
        sViewsWithIds.put(R.id.textViewDataDiNascita, 6);
        sViewsWithIds.put(R.id.editTextEmail, 7);
        sViewsWithIds.put(R.id.editTextPassword, 8);
        sViewsWithIds.put(R.id.editTextConfirmPassword, 9);
        sViewsWithIds.put(R.id.editTextPhone, 10);
        sViewsWithIds.put(R.id.textViewIndirizzo, 11);
        sViewsWithIds.put(R.id.textViewCap, 12);
        sViewsWithIds.put(R.id.textViewPuntoVendita, 13);
        sViewsWithIds.put(R.id.layoutTessera, 14);
        sViewsWithIds.put(R.id.textViewTessera, 15);
        sViewsWithIds.put(R.id.layoutPayback, 16);
        sViewsWithIds.put(R.id.textViewPayback, 17);
        // Slots 1 to 18 follow this order, with slot 0 for the ScrollView root, hence the count of
        // 19 below; a new id needs a new slot and a larger count.
        sViewsWithIds.put(R.id.cancelPayback, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRegister1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRegister1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are read out of sequence:
        // cancelPayback comes first from slot 18, then editTextCognome from slot 2, and the
        // RadioButtons take slot 5 before slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind, so hasPendingBindings returns true
        // until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Clearing the flag under the same lock that invalidateAll and hasPendingBindings use
        // keeps it consistent between a rebind request and this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
