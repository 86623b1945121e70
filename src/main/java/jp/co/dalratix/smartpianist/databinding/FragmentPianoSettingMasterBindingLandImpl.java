/*
 * Landscape binding for the same master layout as the portrait class, with a 6-slot array. Here
 * the root frame is kept as mboundView0, and the parent's containerLayout is a separate frame in
 * slot 5. A lock-guarded dirty flag is set by invalidateAll and cleared by executeBindings, with
 * no view updates.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shares the parent with the portrait class, so callers see the same fields whichever binding is
 * built.
 */
public class FragmentPianoSettingMasterBindingLandImpl extends FragmentPianoSettingMasterBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Root frame from slot 0; unlike portrait, it is not containerLayout.
     */
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Inner LinearLayout from slot 1.
     */
    @NonNull
    public final LinearLayout mboundView1;

    static {
        // Four IDs fill slots 2 to 5; slots 0 and 1 are not listed.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131296794, 3);
        sViewsWithIds.put(2131297042, 4);
        sViewsWithIds.put(2131296680, 5);
    }

    public FragmentPianoSettingMasterBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, numbered 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentPianoSettingMasterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerLayout takes slot 5 and detailMaskContainer slot 3, so in landscape both frames
        // exist and neither is the root.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the plain tags on both views kept here; the keyed tag set below is separate.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on its root view
        root.setTag(2131296656, this);
        // Last step, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks pending work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; no fields are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
