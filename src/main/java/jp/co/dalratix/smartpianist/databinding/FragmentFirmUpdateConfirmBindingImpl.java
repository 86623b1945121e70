/*
 * Builds the fragment_firm_update_confirm binding. mapBindings fills five slots: two by the layout
 * itself and three through the id table. The superclass gets the divider, button and scroll view,
 * while this class keeps the root FrameLayout and the LinearLayout at slot 1. mDirtyFlags is the
 * only state and is guarded by the instance lock.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFirmUpdateConfirmBindingImpl extends FragmentFirmUpdateConfirmBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three ids fill slots 2 to 4; slots 0 and 1 are not found by id.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297643, 3);
        sViewsWithIds.put(2131297148, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentFirmUpdateConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 matches the highest index used below, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentFirmUpdateConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes in as the divider View, slot 4 as the Button and slot 3 as the ScrollView,
        // which is the order the superclass constructor declares.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            );
        // The root FrameLayout and the slot 1 LinearLayout have no superclass field, so they are
        // kept here, and their tags are cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Replaces the initializer's -1 with 0x1 and asks for a rebind, so the binding starts out
        // pending.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole of the work here, since no view takes a bound
                // value.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
