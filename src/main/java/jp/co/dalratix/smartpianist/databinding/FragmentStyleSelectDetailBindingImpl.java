/*
 * Binds the inflated style-select detail layout to typed view fields. The public constructor has
 * ViewDataBinding.mapBindings collect five views from the tree into an array. The private
 * constructor hands four of them to the superclass by slot and keeps the root LinearLayout itself.
 * Rebinding is tracked by one flag word, mDirtyFlags: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without writing to any view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.LinearLayoutEx;

public class FragmentStyleSelectDetailBindingImpl extends FragmentStyleSelectDetailBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is absent because it holds the layout
     * root, which mapBindings places on its own.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    static {
        sViewIdToIndex.put(2131297132, 1);
        sViewIdToIndex.put(2131296515, 2);
        sViewIdToIndex.put(2131297006, 3);
        sViewIdToIndex.put(2131297008, 4);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentStyleSelectDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root and indexes 1 to 4 for the ids listed in
        // sViewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentStyleSelectDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not in slot order: slot 2 is cast to LinearLayoutEx and
        // goes first, and slot 1 goes last as a plain View. If the layout puts a different view
        // type in a slot, the cast throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (LinearLayoutEx) bindings[2], (RecyclerView) bindings[3],
                (RecyclerView) bindings[4], (View) bindings[1]);
        rootLayout = ((android.widget.LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        // Stores this binding on the root view under a fixed tag key, so it can be fetched from
        // that view later.
        root.setTag(2131296656, this);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Written under the same lock that invalidateAll and hasPendingBindings use, so
                // all three see the flag consistently across threads.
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
        // The switch has no cases, so every field change returns false and no observed field
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
