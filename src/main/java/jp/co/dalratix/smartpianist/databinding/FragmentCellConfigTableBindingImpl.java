/*
 * Creates the cell config table binding from four slots. mapBindings places the two id-table views
 * in slots 2 and 3 and finds the frame and content layout in slots 0 and 1 by their tags. The
 * frame goes to the superclass and the content layout stays as this class's own field; both tags
 * are then cleared. With no variables bound, the remaining methods just set and clear one dirty
 * flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCellConfigTableBindingImpl extends FragmentCellConfigTableBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        // Two keys map to slots 2 and 3. Slots 0 and 1 have no key here because mapBindings
        // reaches them through tags.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297132, 2);
        sViewIndexes.put(2131297324, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public FragmentCellConfigTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must exceed the highest slot index in use, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIndexes));
    }
    private FragmentCellConfigTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // frameContainer was set by the superclass from slot 0, so this call relies on the super
        // constructor having run first.
        this.frameContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Called last, so the dirty flag is set only after every field exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
     * Returns true for any id and keeps nothing, since this binding has no variables.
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
