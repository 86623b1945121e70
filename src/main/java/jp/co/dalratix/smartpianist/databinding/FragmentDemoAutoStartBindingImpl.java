/*
 * Creates the demo auto start binding from a four-slot array that mapBindings fills: slot 0 is
 * passed as frameLayout, slot 1 is kept as rootLayout, and slots 2 and 3 come from view IDs.
 * invalidateAll then marks the binding dirty and requests a rebind, after which executeBindings
 * only clears dirtyFlags because no expression is bound.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDemoAutoStartBindingImpl extends FragmentDemoAutoStartBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297042, 3);
    }
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentDemoAutoStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDemoAutoStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.view.View) bindings[2]);

        this.frameLayout.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[1];
        rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);

        // Sets dirtyFlags to 0x2 and asks the base class to rebind; until executeBindings runs,
        // hasPendingBindings stays true.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write to dirtyFlags, so the long value is
        // not seen half updated.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so there is no case to
        // handle and no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
