/*
 * Builds the switch layout's binding. mapBindings collects a seven-slot array in one tree walk,
 * with the root in slot 0 and the six ids of sViewsWithIds in slots 1 to 6. The private
 * constructor forwards the slots to the parent positionally. Since the layout has no variables or
 * observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * mDirtyFlags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPianoSettingSwitchBindingImpl extends FragmentPianoSettingSwitchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297183, 2);
        sViewsWithIds.put(2131297308, 3);
        sViewsWithIds.put(2131297309, 4);
        sViewsWithIds.put(2131297258, 5);
        sViewsWithIds.put(2131296752, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentPianoSettingSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus six table entries. Adding an id to the table needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentPianoSettingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes label and slot 2 the RadioGroup passed as modeGroup. The two segmented
        // buttons come from slots 3 and 4, so the argument order here must mirror the parent
        // constructor exactly.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // lets the root view find this binding
        root.setTag(2131296656, this);
        // Called after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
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
