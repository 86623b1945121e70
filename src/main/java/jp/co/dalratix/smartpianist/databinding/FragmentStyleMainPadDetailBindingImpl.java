/*
 * Fills the pad detail binding from three slots. Slots 1 and 2 come from ids, and slot 0, the
 * tagged root, is kept here as rootLayout. A lock-guarded dirty-flag word records pending rebinds,
 * and binding only clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.R;

public class FragmentStyleMainPadDetailBindingImpl extends FragmentStyleMainPadDetailBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots 1 and 2. Slot 0 comes from the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no3, 1);
        sViewsWithIds.put(R.id.padView, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentStyleMainPadDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indices 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentStyleMainPadDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 fills the first parameter, stored as header, and slot 1 fills the second, stored
        // as padView.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's lookup tag once it is stored.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so later lookups return it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings returns true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value is treated as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind consists only of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are handled, so the result is false.
        switch (localFieldId) {
        }
        return false;
    }
}
