/*
 * Concrete binding for the lid position layout. mapBindings fills an 11-slot array by view ID, the
 * private constructor passes slots 1 to 10 to the parent and keeps the root LinearLayout from slot
 * 0. A lock-guarded dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared
 * by executeBindings; it is the binding's only changing state.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;

public class FragmentPianoSettingLidPositionBindingImpl extends FragmentPianoSettingLidPositionBinding {

    /**
     * Maps ten view IDs to slots 1 to 10; slot 0, the root, is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
            /**
             * Root of the layout, taken from slot 0 because the parent has no field for it.
             */
            @NonNull
            public final LinearLayout mboundView0;

    static {
        // Runs once at class load.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297002, 2);
        sViewsWithIds.put(2131296598, 3);
        sViewsWithIds.put(2131296846, 4);
        sViewsWithIds.put(2131297186, 5);
        sViewsWithIds.put(2131296752, 6);
        sViewsWithIds.put(2131296809, 7);
        sViewsWithIds.put(2131296515, 8);
        sViewsWithIds.put(2131296513, 9);
        sViewsWithIds.put(2131296514, 10);
    }

    public FragmentPianoSettingLidPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus ten table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentPianoSettingLidPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the parent, the three SegmentedControlButton fields take slots 3, 4 and
        // 5, the radio group slot 2, the two carousel images slots 9 and 10, and their container
        // slot 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (FrameLayout) bindings[8]
            , (SegmentedControlButton) bindings[3]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (SegmentedControlButton) bindings[4]
            , (RadioGroup) bindings[2]
            , (View) bindings[1]
            , (SegmentedControlButton) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which is separate from the keyed tag that marks this
        // binding.
        this.mboundView0.setTag(null);
        // Registers this binding on its root view
        root.setTag(2131296656, this);
        // Requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no observable fields were declared.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag and does nothing else.
            mDirtyFlags = 0;
        }
    }
}
