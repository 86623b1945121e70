/*
 * Binds the table layout through a four-slot array. The root FrameLayout at slot 0 doubles as
 * frameContainer, an inner LinearLayout at slot 1 is kept as mboundView1, and the two mapped ids
 * fill slots 2 and 3 as placeholderView and tableList. There are no variables or observed fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set, report and clear a dirty
 * flag.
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

public class FragmentVoiceSettingMasterTableBindingImpl extends FragmentVoiceSettingMasterTableBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Mapping starts at index 2 because the root and the inner layout hold slots 0 and 1 and
        // have no ids listed here.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297042, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentVoiceSettingMasterTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, so any index added to sViewsWithIds must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentVoiceSettingMasterTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , null // this layout has no placeholder layout
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Because frameContainer is the root, this clears the root's plain tag, and the binding
        // goes under a keyed tag next.
        this.frameContainer.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // The binding stays dirty from construction until its first executeBindings.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the bind; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
