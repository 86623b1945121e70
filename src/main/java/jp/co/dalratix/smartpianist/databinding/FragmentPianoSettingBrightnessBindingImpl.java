/*
 * Binds the brightness setting layout, which declares no variables. mapBindings fills a seven-slot
 * array, and the private constructor passes slots 1 to 6 to the parent in its parameter order. It
 * keeps slot 0 as rootLayout, registers itself on the root view and marks itself dirty.
 * mDirtyFlags, read and written under this object's lock, is the only state that changes
 * afterward.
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

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public class FragmentPianoSettingBrightnessBindingImpl extends FragmentPianoSettingBrightnessBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot from 1 to 6 in the bindings array. Slot 0 is the root and has no
        // key.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297078, 2);
        sViewsWithIds.put(2131296490, 3);
        sViewsWithIds.put(2131296671, 4);
        sViewsWithIds.put(2131297258, 5);
        sViewsWithIds.put(2131296752, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentPianoSettingBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentPianoSettingBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not run in parameter order. maxLabel comes from slot 2, before valueLabel at
        // slot 3 and minLabel at slot 6, and divider comes from slot 1. The three TextViews share
        // a type, so the casts would not catch a swap between them.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (CustomSliderView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (View) bindings[1]
                , (ImageView) bindings[5]
        );

        // Slot 0 is the root view. It is kept here, and its tag is cleared.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(2131296656, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 holds hasPendingBindings true until executeBindings sets the flags to 0.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
