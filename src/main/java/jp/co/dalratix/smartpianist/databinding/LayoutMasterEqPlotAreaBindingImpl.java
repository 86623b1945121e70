/*
 * Maps the plot area layout into a six-slot array, with the root FrameLayout at slot 0 and five
 * views with ids at slots 1 to 5, then passes those five to the base constructor in slot order.
 * The root is kept in mboundView0. The binding has no variables, so its dirty flag only marks that
 * a rebind was requested, and executeBindings clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutMasterEqPlotAreaBindingImpl extends LayoutMasterEqPlotAreaBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five ids map to the consecutive slots 1 to 5, and the constructor passes them as the
        // first to fifth view arguments in that same order.
        sViewsWithIds.put(2131297276, 1);
        sViewsWithIds.put(2131297277, 2);
        sViewsWithIds.put(2131297278, 3);
        sViewsWithIds.put(2131297279, 4);
        sViewsWithIds.put(2131297280, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public LayoutMasterEqPlotAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one for the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutMasterEqPlotAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag, and the binding is stored under a keyed tag next.
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Starts dirty, so hasPendingBindings returns true until the first executeBindings.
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
                // Any nonzero flag counts as pending, including the 0x2 set on invalidation.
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
            // Resetting the flag is the whole bind; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
