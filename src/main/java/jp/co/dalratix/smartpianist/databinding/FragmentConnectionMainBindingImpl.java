/*
 * Creates the connection main binding from four slots. The id table puts the header, recycler and
 * button in slots 1 to 3. The root layout in slot 0 is found by tag and kept by this class. The
 * constructor clears that tag, stores the binding on the root view and marks it dirty. The
 * remaining methods only set and clear the flag, since nothing is bound.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConnectionMainBindingImpl extends FragmentConnectionMainBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        // Three keys fill slots 1 to 3, which are passed to the superclass in that same order.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297132, 1);
        sViewIndexes.put(2131297324, 2);
        sViewIndexes.put(2131297775, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentConnectionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIndexes));
    }
    private FragmentConnectionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find slot 0. rootLayout must be present or this
        // throws NullPointerException.
        this.rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single pending bit under the lock before requestRebind schedules
        // executeBindings.
        synchronized(this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id without storing the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
