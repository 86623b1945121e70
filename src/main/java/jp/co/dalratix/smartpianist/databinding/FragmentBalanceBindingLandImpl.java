/*
 * Builds the same abstract balance binding as FragmentBalanceBindingImpl, but from a five-slot
 * array. Its id table has no entry for a horizontal scroll view, so it passes null for that field.
 * Slots 0 and 1 come from view tags and slots 2 to 4 from the id table. The dirty-flag methods
 * only track a pending rebind, since nothing is bound.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBalanceBindingLandImpl extends FragmentBalanceBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        // Three keys fill slots 2 to 4. Slot 4 here is leftPanel, whereas in
        // FragmentBalanceBindingImpl the same key maps to slot 5.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297132, 2);
        sViewIndexes.put(2131296600, 3);
        sViewIndexes.put(2131296603, 4);
    }
    public long mDirtyFlags = -1L;

    public FragmentBalanceBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, one fewer than the other balance binding because the
        // scroll view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIndexes));
    }
    private FragmentBalanceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fifth argument leaves horizontalscrollview null, so code using it through the
        // base type must check for null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , null
            , (android.view.View) bindings[2]
            );
        // Both views located by tag are dereferenced, so they must exist in the layout or this
        // throws NullPointerException.
        this.rightPanel.setTag(null);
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

    /**
     * Clearing the flag is the whole rebind; hasPendingBindings then returns false until
     * invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }
}
