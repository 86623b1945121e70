/*
 * Binds the inflated import/export popup layout. mapBindings fills three slots: the root and two
 * views found by id. The private constructor passes them to the superclass so the root becomes
 * contentFrame. A lock-guarded flag word tracks pending bindings, and executeBindings only clears
 * it.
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

public class FragmentUserSongImportExportPopupBindingImpl extends FragmentUserSongImportExportPopupBinding  {

    /**
     * Slots 1 and 2 are found by these ids. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    static {
        sViewIdToIndex.put(2131296790, 1);
        sViewIdToIndex.put(2131296465, 2);
    }

    /**
     * Every bit set, so the binding is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public FragmentUserSongImportExportPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentUserSongImportExportPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the LinearLayout. Slot 0, the root, becomes contentFrame, and slot 1 becomes
        // buttonFrame.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (FrameLayout) bindings[0],
                (FrameLayout) bindings[1]);
        // Clears the root's tag once mapping has located it.
        this.contentFrame.setTag(null);
        // Stores this binding on the root view under a fixed tag key.
        root.setTag(2131296656, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit; only zero versus nonzero is ever tested.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Reset under the same instance lock as the other accesses.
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
        // Every field change returns false, so no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }
}
