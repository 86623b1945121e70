/*
 * Play-control binding for one layout variant. It maps the inflated tree into a twelve-slot array,
 * hands the slots to the base constructor, and afterwards tracks only a dirty-flag word. No
 * variables or observable fields are bound, so a rebind clears the flags and writes to no view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSongMainPlayControlBindingImpl extends FragmentSongMainPlayControlBinding  {

    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. Slots 1 to 11
     * are listed here; slot 0, which becomes baseLayout, is not.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297263, 1);
        sViewsWithIds.put(2131297264, 2);
        sViewsWithIds.put(2131297685, 3);
        sViewsWithIds.put(2131297342, 4);
        sViewsWithIds.put(2131297262, 5);
        sViewsWithIds.put(2131296759, 6);
        sViewsWithIds.put(2131296288, 7);
        sViewsWithIds.put(2131296824, 8);
        sViewsWithIds.put(2131296622, 9);
        sViewsWithIds.put(2131296620, 10);
        sViewsWithIds.put(2131296621, 11);
    }

    public FragmentSongMainPlayControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, one more than the highest slot (11). The null argument means
        // there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentSongMainPlayControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds. For example, slot 2 is the
        // CustomSliderView and slot 3 is the TextView stored as playTimeLabel. A mismatch throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[8]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[2]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find baseLayout, which leaves the view's tag
        // free.
        this.baseLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Field initialisers have already set mDirtyFlags to all ones, so this call lowers it to
        // 0x2 and requests the first rebind.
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
            // Clearing the word is the whole rebind; no view is written.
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
