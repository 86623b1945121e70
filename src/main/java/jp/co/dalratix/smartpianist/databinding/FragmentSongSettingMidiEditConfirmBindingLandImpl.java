/*
 * Builds the confirm-layout binding for the landscape variant, using the same slot scheme as the
 * portrait class. mapBindings fills eight slots: seven from ids in the static map and slot 0 from
 * the tagged root. The slots are cast and handed to the shared base constructor. A lock-guarded
 * dirty-flag word records whether a rebind is pending. Executing a rebind only resets that word,
 * because the layout declares no variables or observed fields.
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

public class FragmentSongSettingMidiEditConfirmBindingLandImpl extends FragmentSongSettingMidiEditConfirmBinding {

    /**
     * Lists which id fills which slot, from 1 to 7. The root takes slot 0 through its tag, so it
     * has no entry here.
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

    public FragmentSongSettingMidiEditConfirmBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor with the filled eight-entry array, so all casting
        // happens in one place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSongSettingMidiEditConfirmBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. Slot 7 becomes saveButton, slot 5
        // becomes slider, slot 4 becomes playButton, and slot 2 becomes textSongName.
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
        // Drops the lookup tag from the root now that it is held in frameLayout.
        frameLayout.setTag(null);
        // Stores this binding on the root under the data binding key, so later lookups on that
        // view find it.
        root.setTag(R.id.dataBinding, this);
        // Called last so that the pending rebind runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit. Either value counts as
                // pending, because only zero means clean.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings later rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is made under the same lock used by the writers of the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all that binding does here. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no case can match and the method falls through to false.
        switch (localFieldId) {
        }
        return false;
    }
}
