/*
 * Binds the views of an already inflated layout for the landscape recording-confirm screen.
 * mapBindings fills a 12-slot array, and the constructor hands all twelve views, cast to their
 * types, to the parent binding. The class declares no variables and observes no fields, so its
 * rebind cycle only sets and clears a dirty mask. invalidateAll in the constructor sets the mask
 * and requests a rebind, executeBindings zeroes it, and hasPendingBindings reports whether it is
 * still non-zero.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecordingConfirmMainBindingLandImpl extends FragmentRecordingConfirmMainBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their binding indexes
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * Starts with every bit set and is overwritten with 0x2 by invalidateAll during construction;
     * any non-zero value counts as a pending rebind.
     */
    public long dirtyFlags = -1L;

    public FragmentRecordingConfirmMainBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 covers every index from 0 to 11 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRecordingConfirmMainBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count and matches the empty switch in onFieldChange. Each slot
        // is cast to the parameter type the parent expects, so a view of another type at that slot
        // throws ClassCastException here.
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
        // Resets the container view's tag to null once the view has been resolved into its field.
        this.container.setTag(null);
        // Stores this binding on the root view as a keyed tag, so code holding the root can get
        // back to this instance.
        root.setTag(2131296656, this);
        // Runs last so that every field is already assigned before a rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // With no variables to apply, a rebind only clears the mask, under the same lock
                // that invalidateAll takes to set it.
                dirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the lock, so a concurrent invalidateAll or executeBindings
            // cannot be half-seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is examined, so any id gives true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so every change notification returns false and triggers no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
