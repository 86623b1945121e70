/*
 * Binds the search controller layout, whose only mapped view is its root FrameLayout. The
 * constructor maps and passes that view in one step, tags the root with this binding and marks it
 * dirty. The flag word under the instance lock then drives hasPendingBindings and executeBindings,
 * which binds no data.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentUisearchcontrollerBindingImpl extends FragmentUisearchcontrollerBinding  {

    /**
     * Every bit set at first, so the binding counts as pending until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentUisearchcontrollerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id map, mapBindings returns a one-slot array holding only the
        // root, which is cast to FrameLayout.
        super(bindingComponent, root, 0, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Clears the root's tag once mapping has found it.
        this.frameLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131296656, this);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit; it is only ever compared with zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Cleared under the same lock as the other accesses.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: each field change returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }
}
