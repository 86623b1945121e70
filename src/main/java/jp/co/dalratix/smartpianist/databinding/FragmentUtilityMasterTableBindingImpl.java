/*
 * Binds the views of the master-table layout into FragmentUtilityMasterTableBinding. The
 * constructor collects the views once through mapBindings. It passes the root FrameLayout, the
 * RecyclerView and the header anchor to the base class and keeps the inner LinearLayout itself.
 * The layout has no variables or observable fields, so binding only tracks mDirtyFlags:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.R;

public class FragmentUtilityMasterTableBindingImpl extends FragmentUtilityMasterTableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 go to views marked by the layout's binding tags, so the id slots start at
        // 2. The size 4 given to mapBindings must exceed the highest slot, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerAnchor, 2);
        sViewsWithIds.put(R.id.masterTable, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentUtilityMasterTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentUtilityMasterTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order. The second view argument is null
        // because this table has no contentsParent id; only the Land table maps one.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , null
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.frameLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned outright, not OR-ed with earlier bits. Any nonzero value makes
        // hasPendingBindings return true.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
