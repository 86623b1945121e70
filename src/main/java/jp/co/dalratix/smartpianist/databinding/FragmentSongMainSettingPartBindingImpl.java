/*
 * Part-setting binding that fills a three-slot array from the inflated tree. It passes slot 0 as
 * rootLayout, slot 1 as labelText and slot 2 as partSegmentsControl, and binds no data. Its dirty
 * flags go from all ones at field initialisation, to 0x2 at the end of the constructor, and to 0
 * after executeBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainSettingPartBindingImpl extends FragmentSongMainSettingPartBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two ids fill slots 1 and 2. Slot 0, which becomes rootLayout, is not keyed by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297235, 1);
        sViewsWithIds.put(2131297237, 2);
    }

    public FragmentSongMainSettingPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 matches slots 0 through 2. The null argument means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentSongMainSettingPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.OKMultiSelectSegmentedControl) bindings[2]
            );
        // Clears the tag that mapBindings read from rootLayout.
        this.rootLayout.setTag(null);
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, even though no variable is kept.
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
