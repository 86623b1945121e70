/*
 * Binds the Land master-table layout, which maps six slots instead of four. Besides the header
 * anchor and the RecyclerView, it fills the two FrameLayout parameters of
 * FragmentUtilityMasterTableBinding from the guid and contentsParent ids. The tagged root
 * FrameLayout and the inner LinearLayout are kept in mboundView0 and mboundView1. As in the other
 * variant, only mDirtyFlags changes during a bind: invalidateAll sets it and executeBindings
 * clears it.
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

public class FragmentUtilityMasterTableBindingLandImpl extends FragmentUtilityMasterTableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids fill slots 2 to 5 after the two tagged slots, which gives the size 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerAnchor, 2);
        sViewsWithIds.put(R.id.contentsParent, 3);
        sViewsWithIds.put(R.id.masterTable, 4);
        sViewsWithIds.put(R.id.guid, 5);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentUtilityMasterTableBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentUtilityMasterTableBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (guid) and slot 3 (contentsParent) fill the FrameLayout parameters, slot 4 fills
        // the RecyclerView and slot 2 the header anchor. Slot 0 is not passed up.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            );
        // The tagged root view is held here rather than in the base class, and its binding tag is
        // cleared just like slot 1's.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. In this class, executeBindings is the only
                // place that resets it to zero.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
