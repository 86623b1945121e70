/*
 * Creates the demo player binding: mapBindings fills eight slots, seven go to the base class, and
 * slot 0 is kept as frameLayout4. Slot 1 has no field of its own here; it is passed as
 * controlsLayout and then cleared through navigationController once super returns. dirtyFlags
 * follows the usual cycle: -1, then 0x2 from invalidateAll, then 0 from executeBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDemoPlayerBindingImpl extends FragmentDemoPlayerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps IDs to slots 2 to 7; slots 0 and 1 carry layout binding tags instead.
        sViewsWithIds.put(2131297132, 2);

        sViewsWithIds.put(2131296652, 4);
        sViewsWithIds.put(2131297750, 3);

        sViewsWithIds.put(2131296883, 5);
        sViewsWithIds.put(2131297266, 6);
        sViewsWithIds.put(2131296465, 7);
    }

    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout4;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentDemoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDemoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 2 becomes navigationBar, slot 1 navigationController, slot 3 frameLayout, slot 7
        // linearLayout and slot 6 the playback control view.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[5]
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoPlaybackControlView) bindings[6]
                , (android.widget.FrameLayout) bindings[3]);

        frameLayout4 = (android.widget.FrameLayout) bindings[0];
        frameLayout4.setTag(null);
        // Must follow super because navigationController is assigned in the base constructor;
        // clearing the tag drops the binding tag that mapBindings used.
        this.navigationController.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);

        // Leaves dirtyFlags at 0x2 with a rebind requested, so the first executeBindings clears
        // it.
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
