/*
 * Fills the simple chord detail binding from four slots. Slots 2 and 3 come from ids, and slots 0
 * and 1 come from tagged containers. Slot 1 is kept locally as contentLayout. A lock-guarded flag
 * word marks pending rebinds, and a rebind only clears it because nothing is bound.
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

import jp.co.dalratix.smartpianist.R;

public class FragmentSongSettingSimpleChordDetailBindingImpl extends FragmentSongSettingSimpleChordDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 2 and 3. Slots 0 and 1 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no3, 2);
        sViewsWithIds.put(R.id.recyclerView3, 3);
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;

    public FragmentSongSettingSimpleChordDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of four covers slot 3, the highest mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentSongSettingSimpleChordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the tagged root, becomes frameLayout, slot 2 becomes divider, and slot 3 becomes
        // recyclerView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // The tag is cleared after capture so the root carries only the binding reference set
        // below.
        frameLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Lets a lookup on the root return this binding.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind after all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for all inputs and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the result is false for every change.
        switch (localFieldId) {
        }
        return false;
    }
}
