/*
 * Creates the config table binding from a two-slot array. The id table places the recycler in slot
 * 1, and the frame in slot 0 is located by tag. Both go to the superclass and the frame's tag is
 * then cleared. The binding is stored on the root view and marked dirty, and the other methods
 * only manage that flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConfigtableBindingImpl extends FragmentConfigtableBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new SparseIntArray();
        // There is only one key. mapBindings is sized 2, so slot 0 stays free for the frame found
        // by tag.
        sViewIndexes.put(2131296613, 1);
    }
    public long mDirtyFlags = -1L;

    public FragmentConfigtableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIndexes));
    }
    private FragmentConfigtableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Needs frameContainer to be non-null, so the frame must be found in slot 0 or this throws
        // NullPointerException.
        this.frameContainer.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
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
     * Reports success for every id; no variable is stored.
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
