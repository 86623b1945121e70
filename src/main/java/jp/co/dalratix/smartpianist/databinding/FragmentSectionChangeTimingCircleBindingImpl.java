/*
 * Builds the binding for the timing-circle layout. mapBindings fills a three-slot array: slots 1
 * and 2 are located by id through sViewsWithIds, and slot 0 comes from a tag. The constructor
 * gives the two custom views to the superclass and keeps the outer LinearLayout itself. The flag
 * methods only track whether the first pass is still pending, since nothing is bound to data.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.BeatLampView;
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.SectionChangeTimingCircleView;

public class FragmentSectionChangeTimingCircleBindingImpl extends FragmentSectionChangeTimingCircleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 1 and 2. Slot 0 is absent, so mapBindings fills it from a binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296471, 1);
        sViewsWithIds.put(2131297456, 2);
    }
    /**
     * The outer LinearLayout from slot 0. It is kept only in this class because the superclass has
     * no field for it.
     */
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentSectionChangeTimingCircleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSectionChangeTimingCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BeatLampView) bindings[1]
            , (SectionChangeTimingCircleView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag mapBindings matched to find this view, leaving its plain tag
        // free.
        this.mboundView0.setTag(null);
        // Stores the binding on the root under that tag key.
        root.setTag(2131296656, this);
        // Must follow the field assignments; it marks the binding pending and requests its first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set. hasPendingBindings reports any nonzero value as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // With no variables in the layout, every id returns false.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers this to 0x2L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
