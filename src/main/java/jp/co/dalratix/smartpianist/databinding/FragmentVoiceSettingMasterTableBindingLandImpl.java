/*
 * Binds a form of the table layout whose root FrameLayout is separate from the inner frame
 * container. The six-slot array holds the root at 0 as frameContainerLayout and an inner
 * LinearLayout at 1, and four mapped ids: slot 5 becomes frameContainer, slot 3 placeholderLayout,
 * slot 4 tableList and slot 2 placeholderView. As in the Impl class, invalidateAll sets the dirty
 * flag, hasPendingBindings reports it and executeBindings clears it, and no view changes.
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

public class FragmentVoiceSettingMasterTableBindingLandImpl extends FragmentVoiceSettingMasterTableBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131296794, 3);
        // This id sits at slot 4 here, one later than in the Impl class because another id takes
        // slot 3, and the slot still reaches tableList.
        sViewsWithIds.put(2131297042, 4);
        sViewsWithIds.put(2131296680, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final FrameLayout frameContainerLayout;

    public FragmentVoiceSettingMasterTableBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the inner layout and the ids at 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentVoiceSettingMasterTableBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (View) bindings[2]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.frameContainerLayout = (FrameLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.frameContainerLayout.setTag(null);

        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Starts dirty with a rebind requested.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
