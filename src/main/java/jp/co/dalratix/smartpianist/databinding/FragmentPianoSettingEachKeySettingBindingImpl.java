/*
 * Concrete binding for the per-key setting layout. The public constructor asks mapBindings to
 * gather 28 views into an array, using sViewsWithIds to place views by ID. It then hands the array
 * entries to the abstract parent in that parent's parameter order. A single dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch;
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting.EachKeyKeyboardView;
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting.EachKeyValueGraph;

public class FragmentPianoSettingEachKeySettingBindingImpl extends FragmentPianoSettingEachKeySettingBinding {

    /**
     * Maps a layout view ID to its slot in the bindings array; slot 0 is the root and is not
     * listed, so the 27 entries fill slots 1 to 27.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Non-zero means a rebind is pending; after construction it is read and written only under
     * this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        // Filled once when the class loads, before any constructor can pass the table to
        // mapBindings.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297614, 2);
        sViewsWithIds.put(2131297615, 3);
        sViewsWithIds.put(2131297616, 4);
        sViewsWithIds.put(2131296752, 5);
        sViewsWithIds.put(2131296610, 6);
        sViewsWithIds.put(2131296611, 7);
        sViewsWithIds.put(2131297331, 8);
        sViewsWithIds.put(2131297734, 9);
        sViewsWithIds.put(2131297742, 10);
        sViewsWithIds.put(2131297741, 11);
        sViewsWithIds.put(2131297248, 12);
        sViewsWithIds.put(2131297067, 13);
        sViewsWithIds.put(2131296523, 14);
        sViewsWithIds.put(2131297090, 15);
        sViewsWithIds.put(2131296926, 16);
        sViewsWithIds.put(2131297249, 17);
        sViewsWithIds.put(2131296635, 18);
        sViewsWithIds.put(2131296927, 19);
        sViewsWithIds.put(2131296522, 20);
        sViewsWithIds.put(2131296928, 21);
        sViewsWithIds.put(2131297250, 22);
        sViewsWithIds.put(2131297745, 23);
        sViewsWithIds.put(2131297738, 24);
        sViewsWithIds.put(2131296922, 25);
        sViewsWithIds.put(2131296924, 26);
        sViewsWithIds.put(2131296923, 27);
    }

    public FragmentPianoSettingEachKeySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one more than the highest slot (27) in sViewsWithIds; a smaller
        // size would leave the last slot out of range. null means no included layouts are tracked.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private FragmentPianoSettingEachKeySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the matching parent parameter, e.g. captionLabel comes from
        // slot 14, the view registered under 2131296523. Reordering these entries changes which
        // view each parent field holds.
        super(bindingComponent, root, 0
            , (View) bindings[20]
            , (TextView) bindings[14]
            , (AutoTextSizeTextView) bindings[6]
            , (UISwitch) bindings[7]
            , (FrameLayout) bindings[18]
            , (TextView) bindings[5]
            , (ImageButton) bindings[25]
            , (ImageButton) bindings[27]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[16]
            , (EachKeyValueGraph) bindings[19]
            , (EachKeyKeyboardView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (Guideline) bindings[12]
            , (Guideline) bindings[17]
            , (Guideline) bindings[22]
            , (Button) bindings[8]
            , (RadioGroup) bindings[2]
            , (SegmentedControlButton) bindings[3]
            , (SegmentedControlButton) bindings[4]
            , (TextView) bindings[9]
            , (ImageButton) bindings[24]
            , (ImageButton) bindings[11]
            , (TextView) bindings[10]
            , (CustomSliderView) bindings[23]
            );
        // Slot 0 is the root LinearLayout; clearing its plain tag is separate from the keyed tag
        // set just below.
        this.rootLayout.setTag(null);
        // Registers this binding on its root view
        root.setTag(2131296656, this);
        // Runs last, so the binding is fully wired before its first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag consistent with hasPendingBindings and executeBindings when they
        // run on other threads.
        synchronized(this) {
                // Any non-zero value marks pending work; this replaces the initial -1.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, and again after each
     * invalidateAll.
     */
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
     * Always false, because the parent was told there are 0 observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id, stores nothing and reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only resets the flag to 0; no view is written, since this class holds no variables to apply.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
