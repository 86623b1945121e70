/*
 * Play-setting binding for the second variant. Its slot map, casts and dirty-flag cycle are
 * identical to FragmentSongMainPlaySettingBindingImpl, so both variants expose the same two views.
 * invalidateAll sets the flags to 0x2 and asks for a rebind, executeBindings zeroes them, and
 * setVariable accepts any id without storing it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainPlaySettingBindingLandImpl extends FragmentSongMainPlaySettingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the same single id to slot 1 as the other variant, so scrollView is read from a
        // view with the same id in both variants.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297434, 1);
    }

    public FragmentSongMainPlaySettingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentSongMainPlaySettingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            );
        // Clears the tag that mapBindings read on contentLayout, so the view's tag can be used
        // freely afterwards.
        this.contentLayout.setTag(null);
        // tag the root view with this binding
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
        // The switch is empty because no observable fields exist, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
