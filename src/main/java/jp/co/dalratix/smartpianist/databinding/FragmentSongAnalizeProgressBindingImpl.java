/*
 * Binds the song-analysis progress layout with a two-slot array. The progress bar, found by id in
 * slot 1, goes to the superclass, and the root RelativeLayout from slot 0 is kept here. Since
 * nothing is bound to data, the flag methods only mark, report and clear a pending pass.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentSongAnalizeProgressBindingImpl extends FragmentSongAnalizeProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 1 is mapped by id. Slot 0 comes from a binding tag.
        sViewsWithIds.put(2131297300, 1);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentSongAnalizeProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 and 1, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentSongAnalizeProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the binding tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        root.setTag(2131296656, this);
        // Called after the fields are set, to mark the binding pending and request a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 only. hasPendingBindings treats any nonzero value as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this always returns false.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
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
            // There are no expressions, so a pass just clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until invalidateAll lowers this to 0x2L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
