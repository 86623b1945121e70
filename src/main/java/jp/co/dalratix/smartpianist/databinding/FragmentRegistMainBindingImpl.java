/*
 * Binds an inflated nine-slot layout with no variables or observed fields. mapBindings fills slots
 * 2 to 8 from the id map, and the constructor passes eight slots to the parent, keeping slot 1 as
 * loadingFrame. The dirty mask is set by invalidateAll during construction, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegistMainBindingImpl extends FragmentRegistMainBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // view ids mapped to their binding indexes
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131297132, 2);
        viewIdMap.put(2131296600, 3);
        viewIdMap.put(2131296705, 4);
        viewIdMap.put(2131296350, 5);
        viewIdMap.put(2131297419, 6);
        viewIdMap.put(2131297597, 7);
        viewIdMap.put(2131297598, 8);
    }

    /**
     * Non-zero means a rebind is pending; it starts with every bit set and becomes 0x2 during
     * construction.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout loadingFrame;


    public FragmentRegistMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentRegistMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: slot 5 becomes baseTouchGuard and slot 0 becomes
        // additionalTouchArea.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.view.View) bindings[8]
        );
        // The tags of the two views with no id entry, slots 0 and 1, are reset after they have
        // been resolved.
        this.additionalTouchArea.setTag(null);
        this.loadingFrame = (android.widget.FrameLayout) bindings[1];
        this.loadingFrame.setTag(null);

        // Records this binding on the root as a keyed tag.
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only zeroes the mask under the lock.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and then requests a rebind outside the lock.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is handled, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }
}
