/*
 * Transpose-setting binding built from a four-slot view array. Slot 0 becomes contentView, slot 1
 * labelText, slot 3 transposeSlider and slot 2 valueText. It carries no variables, so its only
 * runtime state is mDirtyFlags, which invalidateAll raises to 0x2 and executeBindings clears.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainSettingTransposeBindingImpl extends FragmentSongMainSettingTransposeBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for slots 1 to 3. Slot 3 is the slider and slot 2 is the value text, matching the
        // casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297699, 1);
        sViewsWithIds.put(2131297701, 2);
        sViewsWithIds.put(2131297700, 3);
    }

    public FragmentSongMainSettingTransposeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 4 covers slots 0 to 3. The null argument means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSongMainSettingTransposeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on contentView now that mapBindings has read it.
        this.contentView.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Changes the flags from their all-ones initial value to 0x2 and schedules the first
        // rebind.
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
