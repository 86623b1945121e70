/*
 * Binds the setting-detail layout. mapBindings fills five slots: 2 to 4 by view id, and 0 and 1
 * from binding tags. The constructor passes four of them up and keeps the LinearLayout in slot 1
 * for itself. No data is bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one flag.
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

public class FragmentSettingDetailBindingImpl extends FragmentSettingDetailBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 use literal ids, and slot 4 is keyed by R.id.navigationBar. Slots 0 and 1
        // come from tags.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297324, 3);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.navigationBar, 4);
    }
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentSettingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 through 4, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSettingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes frameLayout, 2 panelView, 3 recyclerView and 4 navigationBar.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Both tag-found slots, 0 and 1, have their binding tags cleared here and below.
        this.frameLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores the binding on the root under that tag key.
        root.setTag(2131296656, this);
        // Runs after all fields are set, to mark the binding pending and request the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone stands for rebind everything. Any nonzero value reads as pending.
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
        // The layout has no variables, so every id is rejected with false.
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
            // No expressions exist, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until invalidateAll in the constructor sets it to 0x2L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
