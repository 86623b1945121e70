/*
 * Builds the connection wizard frame binding: mapBindings fills a six-slot array from the view
 * tree, the private constructor forwards five slots to the base class and keeps slot 1 as
 * rootLayout, and invalidateAll schedules the first rebind. With no variables or observed fields,
 * dirtyFlags is the only mutable state; invalidateAll sets it and executeBindings clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConnectionWizardFrameBindingImpl extends FragmentConnectionWizardFrameBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 2 through 5 come from view IDs; slots 0 and 1 come from the binding tags
        // written into the layout.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131296600, 3);
        sViewsWithIds.put(2131296705, 4);
        sViewsWithIds.put(2131296918, 5);
    }
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentConnectionWizardFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentConnectionWizardFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes topFrameLayout, slot 3 the RelativeLayout and slot 2 the separator view.
        super(bindingComponent, root, 0,
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.FrameLayout) bindings[0],
                (android.widget.FrameLayout) bindings[5],
                (android.view.View) bindings[2]);

        // Runs after super because topFrameLayout is only assigned in the base constructor;
        // clearing the tag removes the binding tag that mapBindings read.
        this.topFrameLayout.setTag(null);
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
