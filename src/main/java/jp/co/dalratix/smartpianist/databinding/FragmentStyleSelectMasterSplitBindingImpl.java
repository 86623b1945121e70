/*
 * Binds the inflated split style-select master layout to typed view fields. mapBindings collects
 * six views. Two FrameLayouts, a RecyclerView and a View go to the superclass in a fixed argument
 * order, and the root FrameLayout and a LinearLayout are kept as fields here. State is one flag
 * word under the instance lock: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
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

public class FragmentStyleSelectMasterSplitBindingImpl extends FragmentStyleSelectMasterSplitBinding  {

    /**
     * Slots 2 to 5 are found by id. Slots 0 and 1 are not listed, so mapBindings places them from
     * the layout's own tags.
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
     * All bits set at first, so hasPendingBindings is true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public FragmentStyleSelectMasterSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the LinearLayout and the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentStyleSelectMasterSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: slot 5 comes first, then 3, 4 and 2. These are the four
        // id-mapped views, typed to match the superclass parameters.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (FrameLayout) bindings[3],
                (RecyclerView) bindings[4], (View) bindings[2]);
        // Slot 0 is the layout root. It is kept here, and its tag is cleared after mapping.
        frameLayout = ((android.widget.FrameLayout) bindings[0]);
        frameLayout.setTag(null);
        // Slot 1 is reached only through its tag, which is cleared once the view is captured.
        linearLayout = ((android.widget.LinearLayout) bindings[1]);
        linearLayout.setTag(null);
        // Attaches this binding to the root view under a fixed tag key for later lookup from the
        // view.
        root.setTag(2131296656, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag word counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit. Only zero versus nonzero is checked anywhere in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears under the instance lock that guards every other access to the flag.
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
        // No cases are handled: every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
