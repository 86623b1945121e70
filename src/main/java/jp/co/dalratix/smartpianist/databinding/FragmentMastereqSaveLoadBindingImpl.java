/*
 * Fills FragmentMastereqSaveLoadBinding's six view fields from an inflated layout with a
 * FrameLayout root. The public constructor collects the views into a seven-slot array using
 * sViewsWithIds, and the private one casts them into the parent's constructor order. It then tags
 * the root with the binding and marks it dirty. Binding passes change no views; they only reset
 * the dirty flags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMastereqSaveLoadBindingImpl extends FragmentMastereqSaveLoadBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the parent's parameter order, from actionButton at 1 through saveButton at
        // 6, with 0 left for the root FrameLayout.
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.actionButton, 1);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.buttonBar, 2);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.divider, 3);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.footerView, 4);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.presetList, 5);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.saveButton, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMastereqSaveLoadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMastereqSaveLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionButton, divider and footerView are passed as plain Views, and saveButton as
        // UIButton. A layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
        // Replaces the all-ones initial mDirtyFlags with 0x1, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * Every variableId is accepted and ignored, and the method returns true.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
