/*
 * Finds twelve views inside a layout with a ScrollView root and hands them to
 * FragmentPuntoVenditaDetailBinding: three ImageViews, two LinearLayouts and seven TextViews. The
 * public constructor has mapBindings walk the root once into a 13-slot array, and the id table
 * below decides which view lands in which slot. The private constructor then casts each slot to
 * its type. The binding has no variables or observed fields, so its only state is a dirty flag
 * that invalidateAll sets and executeBindings clears, both under the object's lock.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mivonix.iperbimbo.R;

public class FragmentPuntoVenditaDetailBindingImpl extends FragmentPuntoVenditaDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewCitta, 1);
        sViewsWithIds.put(R.id.textViewIndirizzo, 2);
        sViewsWithIds.put(R.id.imageViewDirections, 3);
        sViewsWithIds.put(R.id.textViewDistance, 4);
        sViewsWithIds.put(R.id.textViewTelefono, 5);
        sViewsWithIds.put(R.id.imageViewPhone, 6);
        sViewsWithIds.put(R.id.layoutEmail, 7);
        sViewsWithIds.put(R.id.textViewEmail, 8);
        sViewsWithIds.put(R.id.imageViewMessage, 9);
        sViewsWithIds.put(R.id.textViewOrariOggiHeader, 10);
        sViewsWithIds.put(R.id.textViewOrariOggi, 11);
        // Slots 1 to 12 follow this order, and slot 0 is the ScrollView root, which is why
        // mapBindings is asked for 13.
        sViewsWithIds.put(R.id.layoutContainer, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPuntoVenditaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPuntoVenditaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor, not slot order: the ImageViews come
        // from slots 3, 9 and 6, the LinearLayouts from 12 and 7, and the TextViews from 1, 4, 8,
        // 2, 11, 10 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Accepts any id and value and returns true without storing anything, because the
            // binding holds no variables.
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
