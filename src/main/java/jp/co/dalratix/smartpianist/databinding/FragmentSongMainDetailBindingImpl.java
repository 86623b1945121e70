/*
 * Binds the song-detail layout. mapBindings fills nine slots: 1 to 8 by view id, and 0 from a tag.
 * The constructor reorders them into the superclass parameters and keeps the root LinearLayout
 * from slot 0. No data expressions exist, so the flag methods only record a pending first pass.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITabBar;

public class FragmentSongMainDetailBindingImpl extends FragmentSongMainDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 use literal ids, and slot 8 is keyed by R.id.progressBar. Slot 0 has no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297017, 2);
        sViewsWithIds.put(2131297298, 3);
        sViewsWithIds.put(2131297079, 4);
        sViewsWithIds.put(2131297428, 5);
        sViewsWithIds.put(2131296590, 6);
        sViewsWithIds.put(2131297015, 7);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.progressBar, 8);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentSongMainDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentSongMainDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the parameters: slot 6 becomes scoreTabItem, 7 chordTabItem, 2
        // frameLayout, 4 menuTabBar, 1 navigationBar, 3 frameLayout2, 5 lyricTabItem and 8
        // progressBar. Moving a slot here changes which view a field holds.
        super(bindingComponent, root, 0
            , (TextImageButton) bindings[6]
            , (TextImageButton) bindings[7]
            , (FrameLayout) bindings[2]
            , (UITabBar) bindings[4]
            , (View) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextImageButton) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that marked slot 0.
        this.mboundView0.setTag(null);
        root.setTag(2131296656, this);
        // Runs last, after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone. Any nonzero value reads as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are declared, so every id gives false.
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only zeroes the flags, since nothing is evaluated.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers this to 0x2L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
