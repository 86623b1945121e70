/*
 * Binds the phone song-main layout. mapBindings fills seven slots: 1 to 6 by view id, and 0 from a
 * tag. The constructor reorders all seven into the superclass parameters. Nothing is bound to
 * data, so the flag methods only mark, report and clear a pending first pass.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSongMainPhoneBaseBindingImpl extends FragmentSongMainPhoneBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 use literal ids, and slot 6 is keyed by R.id.analyzeProgressView. Slot 0
        // has no entry.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131296608, 2);
        sViewsWithIds.put(2131297017, 3);
        sViewsWithIds.put(2131297298, 4);
        sViewsWithIds.put(2131296627, 5);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.analyzeProgressView, 6);
    }

    public FragmentSongMainPhoneBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSongMainPhoneBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the parameters: slot 0 becomes rootLayout, 2 overlayView, 5 recyclerView,
        // 3 leftPanel, 1 dividerView, 4 rightPanel and 6 analyzeProgressView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[2]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[6]
            );
        // Only slot 0 was found by tag, so only rootLayout has its binding tag cleared.
        this.rootLayout.setTag(null);
        // Stores the binding on the root under that tag key.
        root.setTag(2131296656, this);
        // Runs after every field is set, to mark the binding pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1. Any nonzero value counts as pending.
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
        // The layout has no variables, so every id returns false.
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass has nothing to evaluate and only zeroes the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until invalidateAll replaces this with 0x2L during construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
