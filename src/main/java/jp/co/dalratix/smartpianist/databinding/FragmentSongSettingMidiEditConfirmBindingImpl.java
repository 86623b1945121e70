/*
 * Fills the confirm-layout binding for one layout variant. Views are collected into an array of
 * eight slots, some by id through a static index map and the root by its layout tag. Each slot is
 * cast to the type the base constructor expects. A single dirty-flag word, guarded by the object's
 * lock, tracks whether a rebind is pending. The layout has no variables or observable fields, so
 * binding only clears that flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public class FragmentSongSettingMidiEditConfirmBindingImpl extends FragmentSongSettingMidiEditConfirmBinding {

    /**
     * Maps view ids to slots 1 through 7 of the bindings array. Slot 0 is absent because the root
     * is found by its tag instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296615, 1);
        sViewsWithIds.put(R.id.linearLayout3, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.uiImageView, 4);
        sViewsWithIds.put(R.id.sliderView, 5);
        sViewsWithIds.put(2131296510, 6);
        sViewsWithIds.put(R.id.secondButton, 7);
    }

    public FragmentSongSettingMidiEditConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root's view tree to fill an eight-slot array. Ids present in sViewsWithIds
        // land at their mapped slot, and the tagged root lands at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSongSettingMidiEditConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers decide which field each view ends up in. For example, slot 3 becomes
        // closeButton, slot 6 becomes cancelButton, slot 1 becomes titleLabel, and slot 0, the
        // root, becomes frameLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (Button) bindings[6]
            , (AutoTextSizeTextView) bindings[1]
            , (FrameLayout) bindings[0]
            , (EditText) bindings[2]
            , (UIImageView) bindings[4]
            , (CustomSliderView) bindings[5]
            , (Button) bindings[7]
            );
        // Clears the tag that mapBindings used to find the root, once the root has been captured.
        frameLayout.setTag(null);
        // Registers this binding on the root, so a later lookup on the same view returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is set, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending. The lock keeps this write ordered
                // with the reads in hasPendingBindings and the reset in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is set, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing just marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
