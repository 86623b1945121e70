/*
 * Tempo-setting binding. mapBindings fills four slots, and the constructor hands them to the base
 * fields and then marks the binding dirty with 0x2. No data is bound, so executeBindings only
 * zeroes the flags, and hasPendingBindings is true between those two points.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainSettingTempoBindingImpl extends FragmentSongMainSettingTempoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The id mapped to slot 3 must be the slider and the id mapped to slot 2 must be the value
        // text. This is because the constructor casts slot 3 to CustomSliderView and slot 2 to
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297618, 1);
        sViewsWithIds.put(2131297622, 2);
        sViewsWithIds.put(2131297620, 3);
    }

    public FragmentSongMainSettingTempoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 plus the three listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSongMainSettingTempoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Releases the tag that mapBindings used on rootLayout.
        this.rootLayout.setTag(null);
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
        // There are no cases because nothing observable is bound.
        switch (localFieldId) {
        }
        return false;
    }
}
