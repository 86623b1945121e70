/*
 * Builds the chord-layout binding from a one-slot array that holds only the tagged root, with no
 * id map. A lock-guarded dirty-flag word records whether a rebind is pending, and a rebind only
 * clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.FrameLayoutEx;

public class FragmentStyleMainChordBindingImpl extends FragmentStyleMainChordBinding {

    public FragmentStyleMainChordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree into a single slot, with no id map, and casts slot 0, the tagged root, to
        // the container type.
        super(bindingComponent, root, 0
            , (FrameLayoutEx) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the root's lookup tag after it is captured.
        chordLabelContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding pending and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to show a pending rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the word completes the rebind, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
