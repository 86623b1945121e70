/*
 * Builds the portrait analysis settings binding: mapBindings walks the LinearLayout-rooted tree
 * once, placing each view whose id is in the static table into the slot the table names, and the
 * private constructor casts slots 1 to 56 into the base constructor's argument order. Slot 0
 * becomes mboundView0. No variables are bound, so after construction only the dirty flag changes,
 * set by invalidateAll and cleared by executeBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAnalysisSettingsBindingImpl extends FragmentAnalysisSettingsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indexes
    static {
        // The 56 entries cover slots 1 to 56. Four of them, ids 2131296407, 2131296398, 2131296367
        // and 2131296392 at slots 7, 17, 33 and 43, are absent from the landscape table and supply
        // the four labels that landscape leaves null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296646, 1);
        sViewsWithIds.put(2131296402, 2);
        sViewsWithIds.put(2131296370, 3);
        sViewsWithIds.put(2131296403, 4);
        sViewsWithIds.put(2131296410, 5);
        sViewsWithIds.put(2131296411, 6);
        sViewsWithIds.put(2131296407, 7);
        sViewsWithIds.put(2131296406, 8);
        sViewsWithIds.put(2131296372, 9);
        sViewsWithIds.put(2131296373, 10);
        sViewsWithIds.put(2131296409, 11);
        sViewsWithIds.put(2131296405, 12);
        sViewsWithIds.put(2131296408, 13);
        sViewsWithIds.put(2131296404, 14);
        sViewsWithIds.put(2131296412, 15);
        sViewsWithIds.put(2131296413, 16);
        sViewsWithIds.put(2131296398, 17);
        sViewsWithIds.put(2131296397, 18);
        sViewsWithIds.put(2131296374, 19);
        sViewsWithIds.put(2131296375, 20);
        sViewsWithIds.put(2131296399, 21);
        sViewsWithIds.put(2131296395, 22);
        sViewsWithIds.put(2131296396, 23);
        sViewsWithIds.put(2131296379, 24);
        sViewsWithIds.put(2131296376, 25);
        sViewsWithIds.put(2131296377, 26);
        sViewsWithIds.put(2131296378, 27);
        sViewsWithIds.put(2131296400, 28);
        sViewsWithIds.put(2131296401, 29);
        sViewsWithIds.put(2131296371, 30);
        sViewsWithIds.put(2131296414, 31);
        sViewsWithIds.put(2131296415, 32);
        sViewsWithIds.put(2131296367, 33);
        sViewsWithIds.put(2131296365, 34);
        sViewsWithIds.put(2131296380, 35);
        sViewsWithIds.put(2131296381, 36);
        sViewsWithIds.put(2131296368, 37);
        sViewsWithIds.put(2131296364, 38);
        sViewsWithIds.put(2131296366, 39);
        sViewsWithIds.put(2131296417, 40);
        sViewsWithIds.put(2131296418, 41);
        sViewsWithIds.put(2131296416, 42);
        sViewsWithIds.put(2131296392, 43);
        sViewsWithIds.put(2131296394, 44);
        sViewsWithIds.put(2131296389, 45);
        sViewsWithIds.put(2131296382, 46);
        sViewsWithIds.put(2131296383, 47);
        sViewsWithIds.put(2131296391, 48);
        sViewsWithIds.put(2131296388, 49);
        sViewsWithIds.put(2131296390, 50);
        sViewsWithIds.put(2131296393, 51);
        sViewsWithIds.put(2131296387, 52);
        sViewsWithIds.put(2131296384, 53);
        sViewsWithIds.put(2131296385, 54);
        sViewsWithIds.put(2131296386, 55);
        sViewsWithIds.put(2131296369, 56);
    }
    /**
     * Holds the top view from slot 0; the base class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentAnalysisSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 gives slot 0 to the top view plus the 56 table slots; a null include argument means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, sViewsWithIds));
    }
    private FragmentAnalysisSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow argument order, not slot order: the first argument is slot 38, the fourth,
        // label90 stored as titleLabel, is slot 33, and the last, root, is slot 1. Each slot from
        // 1 to 56 is used exactly once, so a new table entry needs a matching argument here.
        super(bindingComponent, root, 0
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[38]
            , (android.widget.ImageButton) bindings[34]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[53]
            , (androidx.constraintlayout.widget.Guideline) bindings[54]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[49]
            , (android.widget.ImageButton) bindings[45]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[50]
            , (android.widget.Button) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[22]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[23]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[14]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[12]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[13]
            , (android.widget.RadioGroup) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the view mapBindings starts from; its plain tag is cleared once mapping is
        // done, leaving the keyed tag set next.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Runs after every field is set; it overwrites the all-ones initial value of mDirtyFlags
        // with one bit and asks the base class for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, and requestRebind is
        // called after it is released.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
