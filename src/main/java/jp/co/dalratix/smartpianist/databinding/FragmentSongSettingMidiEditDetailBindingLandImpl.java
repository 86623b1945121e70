/*
 * Provides the landscape variant of the detail-layout binding, wired exactly like the portrait
 * class. Views fill ten slots: the id map supplies slots 2 to 9 and tags supply slots 0 and 1. The
 * base constructor receives slots by position, while the two tagged containers stay here as
 * rootLayout and contentLayout. A single lock-protected flag word tracks pending rebinds. It is
 * the only state a rebind touches, because the layout declares no variables.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.ParamSelectView;

public class FragmentSongSettingMidiEditDetailBindingLandImpl extends FragmentSongSettingMidiEditDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 2 to 9 by id. Slots 0 and 1 are resolved through tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no3, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.firstParamSelectView, 4);
        sViewsWithIds.put(R.id.secondParamSelectView, 5);
        sViewsWithIds.put(R.id.controlsLayout, 6);
        sViewsWithIds.put(2131296681, 7);
        sViewsWithIds.put(2131296753, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public FragmentSongSettingMidiEditDetailBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a ten-entry array, which is sized to reach slot 9, before delegating to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentSongSettingMidiEditDetailBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the base constructor's parameter order. Slots 4 and 5 become
        // firstPicker and secondPicker, and slot 8 becomes explanationText.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ScrollView) bindings[7]
            , (Button) bindings[6]
            , (TextView) bindings[8]
            , (View) bindings[2]
            , (ParamSelectView) bindings[4]
            , (ParamSelectView) bindings[5]
            , (LinearLayout) bindings[3]
            );
        // Captures the tagged root container from slot 0.
        this.rootLayout = (FrameLayout) bindings[0];
        // Each tagged container has its tag removed right after being stored, so its tag no longer
        // marks it for lookup.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Ties this binding to the root so a lookup on that view returns it.
        root.setTag(R.id.dataBinding, this);
        // Invalidating last ensures the scheduled rebind sees both containers assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit. Either value is nonzero and
                // therefore counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Marks the binding as current. No view values change here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch makes every field change return false.
        switch (localFieldId) {
        }
        return false;
    }
}
