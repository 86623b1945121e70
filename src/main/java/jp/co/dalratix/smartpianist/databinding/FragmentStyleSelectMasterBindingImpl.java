/*
 * Binds the inflated style-select master layout to typed view fields. mapBindings fills a
 * four-slot array from the view tree. The private constructor passes the root FrameLayout, a
 * RecyclerView and a View to the superclass and keeps the LinearLayout from slot 1. One flag word,
 * guarded by the instance lock, drives hasPendingBindings, invalidateAll and executeBindings, and
 * executeBindings updates no views.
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

public class FragmentStyleSelectMasterBindingImpl extends FragmentStyleSelectMasterBinding  {

    /**
     * Only slots 2 and 3 are found by id. Slot 0 (the root) and slot 1 are not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    static {
        sViewIdToIndex.put(2131297132, 2);
        sViewIdToIndex.put(2131297042, 3);
    }

    /**
     * -1 sets every bit, so the binding counts as pending from construction.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public FragmentStyleSelectMasterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, 1 for the LinearLayout, and 2 and 3 for the ids in
        // sViewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentStyleSelectMasterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root FrameLayout is slot 0 and becomes the inherited frameLayout. Slot 3 is
        // passed before slot 2, matching the superclass parameter order of RecyclerView then View.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[3], (View) bindings[2]);
        this.frameLayout.setTag(null);
        // Slot 1 has no id entry, so mapBindings placed it from the tag the layout gives it.
        // Clearing that tag here, as on the frame above, leaves both views' tags free.
        linearLayout = ((android.widget.LinearLayout) bindings[1]);
        linearLayout.setTag(null);
        // Attaches this binding to the root view under a fixed tag key so it can be looked up from
        // the view.
        root.setTag(2131296656, this);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag word, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is ever tested, so the particular bit chosen does not
            // matter to hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears under the instance lock, so the flag stays consistent with invalidateAll
                // on other threads.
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
        // No cases are handled, so every field change returns false and never forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
