/*
 * Binds the user-song table layout, including a nested action bar binding. mapBindings fills four
 * slots, using sIncludes to create the included binding in slot 2. The constructor registers that
 * header as a contained binding. Each lifecycle call is then forwarded: hasPendingBindings checks
 * the header too, invalidateAll invalidates it, and executeBindings executes it after clearing
 * this binding's own flags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentUserSongDropboxTableBindingImpl extends FragmentUserSongDropboxTableBinding  {

    /**
     * Describes the included layouts for mapBindings over four slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewIdToIndex;

    static {
        // Declares that the view in slot 1 includes actionbar_usersong_import_export_popup and
        // that its binding goes into slot 2. The last array gives that layout's resource id.
        sIncludes.setIncludes(1, new String[]{"actionbar_usersong_import_export_popup"}, new int[]{2}, new int[]{2131492903});
        // Created in the static block after sIncludes, so both are ready before any instance is
        // built.
        sViewIdToIndex = new SparseIntArray();
        // Only the RecyclerView (slot 3) is found by id.
        sViewIdToIndex.put(2131297326, 3);
    }

    /**
     * -1 sets every bit, so this binding is pending from construction.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public FragmentUserSongDropboxTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike the other bindings here, this one passes sIncludes, so slot 2 holds a binding
        // object rather than a view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdToIndex));
    }

    // Receives the views mapped from the layout so they can be passed to the super constructor
    private FragmentUserSongDropboxTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes frameLayout, slot 2 header and slot 3 recyclerView. The local field count
        // is 1 here, not 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[0],
                (ActionbarUsersongImportExportPopupBinding) bindings[2], (RecyclerView) bindings[3]);
        // Clears the root frame's tag once mapping has found it.
        this.frameLayout.setTag(null);
        // Slot 1 is the view that hosts the include. It is kept here and its tag cleared.
        linearLayout = ((android.widget.LinearLayout) bindings[1]);
        linearLayout.setTag(null);
        // Links the included popup binding back to this binding
        ViewDataBinding pt_smartpianist_viewcontrollers_SmartPianistViewController=header;
        // The null check skips linking when mapBindings produced no header binding.
        if(pt_smartpianist_viewcontrollers_SmartPianistViewController!=null){
        // Makes this binding the header's parent, so the header's rebind requests are routed
        // through this binding.
        setContainedBinding(pt_smartpianist_viewcontrollers_SmartPianistViewController);
        }
        // Attaches this binding to the root view under a fixed tag key.
        root.setTag(2131296656, this);
        // Also invalidates the header through the override below.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags come first; any nonzero value means pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x4 where the other bindings use 0x2. The value only matters as nonzero.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the header before requesting the rebind, so both are dirty when it runs.
        header.invalidateAll();
        // Schedules the rebind after both this binding and the header are dirty.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clears this binding's flags before the header runs.
                mDirtyFlags = 0;
        }
        // Runs the header's bindings as part of this one, so a single executeBindings refreshes
        // both.
        executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases: every field change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
