/*
 * Builds the binding for the recording confirm layout. mapBindings walks the tree once into a
 * twelve-slot array, with the root in slot 0 and the eleven ids of sViewsWithIds in slots 1 to 11.
 * The private constructor passes the slots to the parent positionally. Unlike bindings that keep a
 * separate root field, this one stores the root as the container field. No variables or observed
 * fields exist, so the other methods only manage the pending-rebind flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecordingConfirmMainBindingImpl extends FragmentRecordingConfirmMainBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 11 are slots in the bindings array, and slot 0 is left for the root.
        sViewsWithIds.put(2131296615, 1);
        sViewsWithIds.put(2131297312, 2);
        sViewsWithIds.put(2131296362, 3);
        sViewsWithIds.put(2131297294, 4);
        sViewsWithIds.put(2131297262, 5);
        sViewsWithIds.put(2131297295, 6);
        sViewsWithIds.put(2131297764, 7);
        sViewsWithIds.put(2131297769, 8);
        sViewsWithIds.put(2131296508, 9);
        sViewsWithIds.put(2131297419, 10);
        sViewsWithIds.put(2131296883, 11);
    }
    public long mDirtyFlags = -1L;

    public FragmentRecordingConfirmMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus eleven table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRecordingConfirmMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as container, so the root must be a FrameLayout. Other slots
        // are also reordered; for example, slot 3 becomes bannerImageView and slot 9 cancelButton,
        // so this list must track the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider) bindings[8]
            );
        // Uses the container field instead of a separate root field to clear the tag mapBindings
        // read from the root.
        this.container.setTag(null);
        // lets the root view find this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit before requestRebind, so hasPendingBindings reports
                // true until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though no variable is stored.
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
