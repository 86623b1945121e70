/*
 * Play-control binding for the variant whose tree maps nine slots. It passes null for the
 * ImageButton argument and both Space arguments, so optionButton is null on this subclass.
 * Dirty-flag handling matches the other variant: construction leaves the flags at 0x2,
 * executeBindings clears them, and no view is written.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainPlayControlBindingLandImpl extends FragmentSongMainPlayControlBinding  {

    /**
     * Uses the same view ids as the other variant, but the ids mapped to slots 2 and 3 swap
     * places. Here slot 2 feeds playTimeLabel and slot 3 feeds playTimeSlider.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297263, 1);
        sViewsWithIds.put(2131297685, 2);
        sViewsWithIds.put(2131297264, 3);
        sViewsWithIds.put(2131297342, 4);
        sViewsWithIds.put(2131297262, 5);
        sViewsWithIds.put(2131296759, 6);
        sViewsWithIds.put(2131296288, 7);
        sViewsWithIds.put(2131296824, 8);
    }

    public FragmentSongMainPlayControlBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 plus slots 1 to 8 listed above. The null argument means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentSongMainPlayControlBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes in for optionButton and the two Space arguments, because this tree maps no
        // slots for them.
        super(bindingComponent, root, 0
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[6]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[8]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.baseLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Runs after mDirtyFlags has taken its all-ones initial value, resets it to 0x2 and
        // requests a rebind.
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
        // Every variableId is reported as set, though nothing is stored.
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
