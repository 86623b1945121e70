/*
 * Binds the Mastereq band layout. mapBindings fills nine slots, the constructor casts them into
 * the superclass's positional parameters, and it then tags the root and requests a first rebind.
 * No variables are declared, so bindings never touch the views.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewMastereqBandBindingImpl extends ViewMastereqBandBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the band name label and slot 2 is the color view. Slots 3 to 5 are gainLabel,
        // qLabel and freqValueLabel, slot 6 is the gain knob, slot 7 is freqLabel and slot 8 is
        // the Q knob.
        sViewsWithIds.put(2131296461, 1);
        sViewsWithIds.put(2131296459, 2);
        sViewsWithIds.put(2131296797, 3);
        sViewsWithIds.put(2131296798, 4);
        sViewsWithIds.put(2131296804, 5);
        sViewsWithIds.put(2131296803, 6);
        sViewsWithIds.put(2131297306, 7);
        sViewsWithIds.put(2131297305, 8);
    }
    public long mDirtyFlags = -1L;

    public ViewMastereqBandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ViewMastereqBandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: slot 2 comes before slot 1, and slot 0 is the seventh
        // argument, matching the superclass parameter list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // hilightLayer, from slot 0, is the root layout whose plain tag is cleared.
        this.hilightLayer.setTag(null);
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
            // Only resets the pending state; no view is written.
            mDirtyFlags = 0L;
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
