/*
 * Creates the demo main binding: mapBindings fills eight slots, six go to the base class, and
 * slots 0 and 1 stay here as frameLayout and rootLayout. Dirty state follows the same cycle as the
 * other bindings here: -1 at start, 0x2 after invalidateAll, 0 after executeBindings, with no
 * variables or observed fields to track.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDemoMainBindingImpl extends FragmentDemoMainBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are not in ID order; for example the ID put with slot 4 fills bindings[4],
        // which the constructor passes on as the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297132, 2);

        sViewsWithIds.put(2131296666, 4);
        sViewsWithIds.put(2131296667, 3);
        sViewsWithIds.put(2131296883, 6);

        sViewsWithIds.put(2131296465, 5);
        sViewsWithIds.put(2131296665, 7);
    }
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentDemoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDemoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes topFrameLayout, slot 7 the second frame layout argument, slot 3
        // linearLayout, slot 6 the indicator and slot 2 the separator.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[5],
                (android.widget.FrameLayout) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.LinearLayout) bindings[3],
                (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[6],
                (android.view.View) bindings[2]);

        // Slots 0 and 1 are not in sViewsWithIds, so they come from the layout's binding tags;
        // each tag is cleared afterwards so the view's tag is free.
        frameLayout = (android.widget.FrameLayout) bindings[0];
        frameLayout.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[1];
        rootLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);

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
        switch (localFieldId) {
        }
        return false;
    }
}
