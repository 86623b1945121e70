/*
 * Binds the parameter-select layout, which declares no variables. mapBindings fills a six-slot
 * array, and the private constructor passes slots 0 and 2 through 5 to the parent. It keeps slot 1
 * as mboundView0, then registers the binding on the root and marks it dirty. Only mDirtyFlags
 * changes after that, and it is read and written under this object's lock.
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

public class FragmentParameterSelectBindingImpl extends FragmentParameterSelectBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Values 2 to 5 are slots in the bindings array. Slot 0 is the root view, and slot 1 has
        // no key here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297211, 3);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.tableView, 4);
        sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.navigationBar, 5);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentParameterSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentParameterSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes containerLayout, so the root of this layout must be a FrameLayout or the
        // cast throws. Slots 2 to 5 then follow the parent's parameter order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (View) bindings[2]
                , (RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // The tags of both views this binding keeps directly are cleared once mapping is finished.
        this.containerLayout.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag((Object) null);
        root.setTag(2131296656, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only pending bit; executeBindings resets it to 0, and hasPendingBindings
            // then returns false.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
