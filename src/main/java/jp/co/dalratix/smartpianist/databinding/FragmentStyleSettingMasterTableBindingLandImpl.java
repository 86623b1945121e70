/*
 * Binds the landscape variant of the style-setting master table layout, which maps six views
 * instead of four. Slots 5, 3, 4 and 2 go to the superclass as two FrameLayouts, a RecyclerView
 * and a View. The root FrameLayout (slot 0) and a LinearLayout (slot 1) are kept as fields. A
 * lock-guarded flag word drives hasPendingBindings, invalidateAll and executeBindings, and
 * executeBindings writes nothing to the views.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentStyleSettingMasterTableBindingLandImpl extends FragmentStyleSettingMasterTableBinding  {

    /**
     * Four views are found by id, twice as many as in the portrait variant. Slots 0 and 1 are
     * placed from their tags.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    static {
        sViewIdToIndex.put(2131297132, 2);
        sViewIdToIndex.put(2131296794, 3);
        sViewIdToIndex.put(2131297042, 4);
        sViewIdToIndex.put(2131296680, 5);
    }

    /**
     * Every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout frameLayout8;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public FragmentStyleSettingMasterTableBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the LinearLayout and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentStyleSettingMasterTableBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the portrait variant, slot 3 fills the second FrameLayout parameter instead of
        // null. The superclass still stores frameLayout from slot 5, recyclerView from slot 4 and
        // contentView from slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (FrameLayout) bindings[3],
                (RecyclerView) bindings[4], (View) bindings[2]);
        // The root frame is kept under its own field, separate from the inherited frameLayout,
        // which holds the view from slot 5.
        frameLayout8 = ((android.widget.FrameLayout) bindings[0]);
        frameLayout8.setTag(null);
        // Slot 1 has no id entry. Its tag is cleared once the view is captured.
        linearLayout = ((android.widget.LinearLayout) bindings[1]);
        linearLayout.setTag(null);
        // Attaches this binding to the root view under a fixed tag key.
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
            // A single bit; only zero versus nonzero is ever tested.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Cleared under the instance lock, matching the writes in invalidateAll.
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
        // No cases: every change returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
