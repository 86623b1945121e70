/*
 * Binds the inflated style-setting master table layout to typed view fields. mapBindings fills
 * four slots. The private constructor passes the root FrameLayout, a RecyclerView and a View to
 * the superclass, with null for the second FrameLayout, and keeps the LinearLayout from slot 1. A
 * lock-guarded flag word tracks pending bindings, and executeBindings only clears it.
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

public class FragmentStyleSettingMasterTableBindingImpl extends FragmentStyleSettingMasterTableBinding  {

    /**
     * Only slots 2 and 3 are found by id. The root (slot 0) and the LinearLayout (slot 1) are
     * placed by mapBindings from their tags.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    static {
        sViewIdToIndex.put(2131297132, 2);
        sViewIdToIndex.put(2131297042, 3);
    }

    /**
     * -1 marks every bit dirty, so the binding is pending from the moment it exists.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public FragmentStyleSettingMasterTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentStyleSettingMasterTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // null stands in for the second FrameLayout because this variant maps no view for it. The
        // superclass stores nothing from that argument, so the null reaches no field. Slot 3
        // becomes recyclerView and slot 2 becomes contentView.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], null, (RecyclerView) bindings[3],
                (View) bindings[2]);
        // Clears the root frame's tag once mapping has located it.
        this.frameLayout.setTag(null);
        // Slot 1 is kept here instead of in the superclass.
        linearLayout = ((android.widget.LinearLayout) bindings[1]);
        linearLayout.setTag(null);
        // Attaches this binding to the root view under a fixed tag key.
        root.setTag(2131296656, this);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit; callers only ever test the flag word against zero.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Reset under the same lock as the other flag accesses.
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
        // Every field change returns false, so nothing observed triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
