/*
 * Builds the balance binding from a six-slot array that mapBindings fills, slots 2 to 5 through
 * the id table and slots 0 and 1 through view tags. The slots are passed on in the superclass
 * parameter order. Only the frame and right panel, the views located by tag, have their tags
 * cleared. The remaining methods keep a single dirty flag because the layout binds no data.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBalanceBindingImpl extends FragmentBalanceBinding {

    /**
     * Four id keys map to slots 2 to 5. Slot 4 holds the horizontal scroll view, a key the other
     * balance binding's table does not contain.
     */
    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297132, 2);
        sViewIndexes.put(2131296600, 3);
        sViewIndexes.put(2131296859, 4);
        sViewIndexes.put(2131296603, 5);
    }
    public long mDirtyFlags = -1L;

    public FragmentBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIndexes));
    }
    private FragmentBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are remapped: slot 5 becomes leftPanel and slot 1 becomes rightPanel. Both are
        // LinearLayout, so swapping these two casts would swap the panels without any compile
        // error.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // rightPanel and frameContainer are dereferenced here, so the layout must supply both or
        // construction throws NullPointerException.
        this.rightPanel.setTag(null);
        this.frameContainer.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single bit this binding uses; any nonzero value makes
                // hasPendingBindings report true.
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
     * Ignores the value and returns true for every id, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
