/*
 * Concrete binding for the half-pedal-point setting layout. mapBindings gathers 7 views by ID, the
 * private constructor passes six of them to the parent positionally, and it keeps the root
 * LinearLayout itself. A dirty flag, guarded by this object's lock, moves from set (by
 * invalidateAll) to cleared (by executeBindings); no view is written along the way.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public class FragmentPianoSettingHalfPedalPointBindingImpl extends FragmentPianoSettingHalfPedalPointBinding {

    /**
     * Places six view IDs in slots 1 to 6; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Root view of slot 0, held here rather than in the parent.
     */
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Built once at class load, before mapBindings reads it.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297090, 2);
        sViewsWithIds.put(2131297067, 3);
        sViewsWithIds.put(2131297496, 4);
        sViewsWithIds.put(2131297258, 5);
        sViewsWithIds.put(2131296752, 6);
    }

    public FragmentPianoSettingHalfPedalPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentPianoSettingHalfPedalPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters receive slots 6, 3, 2, 1, 5 and 4 in that order; swapping two
        // casts swaps the views the parent stores.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (ImageView) bindings[5]
            , (CustomSliderView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the keyed tag set below lives in a separate slot.
        this.mboundView0.setTag(null);
        // Registers this binding on its root view
        root.setTag(2131296656, this);
        // Runs after all fields are set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means work is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the 0 observable fields given to the parent.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
}
