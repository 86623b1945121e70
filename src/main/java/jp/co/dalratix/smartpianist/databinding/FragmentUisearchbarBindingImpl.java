/*
 * Binds the inflated search bar layout to typed view fields. mapBindings collects six views, five
 * by id and the root LinearLayout. The private constructor hands the five to the superclass in its
 * parameter order and keeps the root. A lock-guarded flag word tracks whether a rebind is pending,
 * and executeBindings only clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentUisearchbarBindingImpl extends FragmentUisearchbarBinding  {

    /**
     * Slots 1 to 5 are found by these ids. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex = new SparseIntArray();

    static {
        sViewIdToIndex.put(2131296732, 1);
        sViewIdToIndex.put(2131297438, 2);
        sViewIdToIndex.put(2131296593, 3);
        sViewIdToIndex.put(2131296706, 4);
        sViewIdToIndex.put(2131296795, 5);
    }

    /**
     * All bits set, so the binding reports pending work from construction.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentUisearchbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentUisearchbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes searchIcon, slot 4 titleText, slot 1 hintText, slot 5 container and slot
        // 2 searchEditText. Changing sViewIdToIndex without changing these indexes would mix up
        // the fields or throw ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1],
                (FrameLayout) bindings[5], (EditText) bindings[2]);
        // The root LinearLayout is slot 0 and is kept here.
        rootLayout = ((android.widget.LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        // Attaches this binding to the root view under a fixed tag key.
        root.setTag(2131296656, this);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit; only zero versus nonzero matters.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Cleared under the instance lock, like every other flag access.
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
        // Every field change returns false, so none triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
