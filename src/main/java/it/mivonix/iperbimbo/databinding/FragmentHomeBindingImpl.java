/*
 * Fills the six view fields of FragmentHomeBinding from a FrameLayout root. The public constructor
 * has mapBindings walk the tree once into a seven-slot array keyed by the id table, the private
 * constructor casts each slot to its field, and invalidateAll queues a first pass. Since the
 * layout binds no variables, executeBindings only resets mDirtyFlags, which hasPendingBindings
 * reads under the same lock.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mivonix.iperbimbo.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeSfumatura, 1);
        sViewsWithIds.put(R.id.homeBaloon, 2);
        sViewsWithIds.put(R.id.promotion, 3);
        sViewsWithIds.put(R.id.layoutPromozioni, 4);
        sViewsWithIds.put(R.id.layoutGiochi, 5);
        // Slots 1 to 6 follow this table; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.layoutConcorsi, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus six mapped views, so the highest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced: layoutConcorsi is the parent's third parameter and sits in slot 6, so it takes
        // bindings[6]; layoutGiochi takes [5] and layoutPromozioni [4]. A mismatched index would
        // cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
