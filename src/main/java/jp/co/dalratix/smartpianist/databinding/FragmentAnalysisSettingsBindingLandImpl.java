/*
 * Builds the landscape analysis settings binding on a RelativeLayout top view, mapping the top
 * view and 52 table slots into the same base constructor the portrait binding uses. Four label
 * arguments receive null because this layout's table lists no ids for them, so titleLabel,
 * secondLabel, modeLabel and tailLabel stay null while every other field is set. No variables are
 * bound; the dirty flag is set during construction and cleared by executeBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAnalysisSettingsBindingLandImpl extends FragmentAnalysisSettingsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indexes
    static {
        // With the four label ids missing, shared ids often sit at lower slots than in portrait:
        // 2131296369 is slot 56 there and slot 52 here, and in both tables it feeds b0, stored as
        // secondActionButton; 2131296646 is slot 1 in both and feeds lastButtonRow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296646, 1);
        sViewsWithIds.put(2131296402, 2);
        sViewsWithIds.put(2131296370, 3);
        sViewsWithIds.put(2131296403, 4);
        sViewsWithIds.put(2131296410, 5);
        sViewsWithIds.put(2131296411, 6);
        sViewsWithIds.put(2131296406, 7);
        sViewsWithIds.put(2131296372, 8);
        sViewsWithIds.put(2131296373, 9);
        sViewsWithIds.put(2131296409, 10);
        sViewsWithIds.put(2131296405, 11);
        sViewsWithIds.put(2131296408, 12);
        sViewsWithIds.put(2131296404, 13);
        sViewsWithIds.put(2131296412, 14);
        sViewsWithIds.put(2131296413, 15);
        sViewsWithIds.put(2131296397, 16);
        sViewsWithIds.put(2131296374, 17);
        sViewsWithIds.put(2131296375, 18);
        sViewsWithIds.put(2131296399, 19);
        sViewsWithIds.put(2131296395, 20);
        sViewsWithIds.put(2131296396, 21);
        sViewsWithIds.put(2131296379, 22);
        sViewsWithIds.put(2131296376, 23);
        sViewsWithIds.put(2131296377, 24);
        sViewsWithIds.put(2131296378, 25);
        sViewsWithIds.put(2131296400, 26);
        sViewsWithIds.put(2131296401, 27);
        sViewsWithIds.put(2131296371, 28);
        sViewsWithIds.put(2131296414, 29);
        sViewsWithIds.put(2131296415, 30);
        sViewsWithIds.put(2131296365, 31);
        sViewsWithIds.put(2131296380, 32);
        sViewsWithIds.put(2131296381, 33);
        sViewsWithIds.put(2131296368, 34);
        sViewsWithIds.put(2131296364, 35);
        sViewsWithIds.put(2131296366, 36);
        sViewsWithIds.put(2131296417, 37);
        sViewsWithIds.put(2131296418, 38);
        sViewsWithIds.put(2131296416, 39);
        sViewsWithIds.put(2131296394, 40);
        sViewsWithIds.put(2131296389, 41);
        sViewsWithIds.put(2131296382, 42);
        sViewsWithIds.put(2131296383, 43);
        sViewsWithIds.put(2131296391, 44);
        sViewsWithIds.put(2131296388, 45);
        sViewsWithIds.put(2131296390, 46);
        sViewsWithIds.put(2131296393, 47);
        sViewsWithIds.put(2131296387, 48);
        sViewsWithIds.put(2131296384, 49);
        sViewsWithIds.put(2131296385, 50);
        sViewsWithIds.put(2131296386, 51);
        sViewsWithIds.put(2131296369, 52);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentAnalysisSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 slots: the top view at 0 and table slots 1 to 52, four fewer than the portrait count
        // of 57.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, null, sViewsWithIds));
    }
    private FragmentAnalysisSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the portrait call except the four nulls at positions 4, 29, 35 and 44,
        // for label90, edit60, label20 and label10. Each slot from 1 to 52 is used once, so adding
        // a view to this table needs a matching cast here.
        super(bindingComponent, root, 0
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[35]
            , (android.widget.ImageButton) bindings[31]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[36]
            , null
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[48]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[45]
            , (android.widget.ImageButton) bindings[41]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[46]
            , (android.widget.Button) bindings[44]
            , null
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[47]
            , (android.widget.TextView) bindings[40]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[20]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[21]
            , (android.widget.ImageButton) bindings[16]
            , null
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[13]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , null
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Cast as RelativeLayout, unlike the portrait LinearLayout; the base class receives it
        // only as the root View, so the shared field types are unaffected.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Overwrites the all-ones initial flag with one bit after all fields are set, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as hasPendingBindings and executeBindings; requestRebind runs after it is
        // released.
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
