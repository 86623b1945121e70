/*
 * Portrait binding for the master layout. mapBindings fills a 4-slot array; the root frame in slot
 * 0 becomes the parent's containerLayout, and an inner LinearLayout from slot 1 is kept here. A
 * lock-guarded dirty flag is set by invalidateAll and cleared by executeBindings, and no view is
 * updated by the binding.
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

public class FragmentPianoSettingMasterBindingImpl extends FragmentPianoSettingMasterBinding {

    /**
     * Only two IDs are listed, giving slots 2 and 3; slots 0 and 1 are filled by mapBindings
     * without an entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
            /**
             * Inner LinearLayout from slot 1; the parent has no field for it.
             */
            @NonNull
            public final LinearLayout mboundView1;

    static {
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297042, 3);
    }

    public FragmentPianoSettingMasterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, numbered 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentPianoSettingMasterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerLayout is the root in this layout, detailMaskContainer is passed as null,
        // masterList comes from slot 3 and the divider from slot 2.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , null
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        // containerLayout is the root here, so clearing its plain tag clears the root's.
        this.containerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding on its root view
        root.setTag(2131296656, this);
        // Runs after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false with 0 observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
