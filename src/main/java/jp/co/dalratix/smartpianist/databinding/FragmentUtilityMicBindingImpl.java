/*
 * Concrete binding for fragment_utility_mic. mapBindings fills four slots; three views are handed
 * to FragmentUtilityMicBinding and the tagged LinearLayout is kept here. Construction ends with
 * invalidateAll. The layout declares no variables, so each later executeBindings only resets
 * mDirtyFlags, under the same lock that hasPendingBindings takes.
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

public class FragmentUtilityMicBindingImpl extends FragmentUtilityMicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 hold the tagged FrameLayout and LinearLayout. The header anchor therefore
        // lands in slot 2, and the second id in slot 3, which is cast to RecyclerView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerAnchor, 2);
        sViewsWithIds.put(2131297597, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentUtilityMicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentUtilityMicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the slot numbers above and the base constructor's order:
        // FrameLayout, header view, RecyclerView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.fragmentContentsParent.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value overwrites earlier bits rather than combining with them.
                // hasPendingBindings only checks whether it is nonzero.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no case for any id and every change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
