/*
 * Creates the change log binding from a seven-slot array: slots 2 to 6 come from view IDs, slot 0
 * becomes frameLayout and slot 1 is kept as linearLayout. invalidateAll here sets dirtyFlags to
 * 0x1 rather than 0x2; either value is nonzero, so a rebind stays pending until executeBindings
 * clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFirmChangeLogBindingImpl extends FragmentFirmChangeLogBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example the ID put with slot 6 fills bindings[6], which the constructor passes as
        // confirmButton, while slot 5 becomes closeButton.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297643, 3);
        sViewsWithIds.put(2131297782, 4);
        sViewsWithIds.put(2131297148, 5);
        sViewsWithIds.put(2131296722, 6);
    }
    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @SuppressWarnings("UnusedDeclaration")
    public FragmentFirmChangeLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFirmChangeLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the scroll view and slot 4 the change log text view within the same call.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[6],
                (android.widget.FrameLayout) bindings[0],
                (android.view.View) bindings[2],
                (android.widget.Button) bindings[5],
                (android.widget.ScrollView) bindings[3],
                (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[4]);

        this.frameLayout.setTag(null);
        linearLayout = (android.widget.LinearLayout) bindings[1];
        linearLayout.setTag(null);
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
            // Any nonzero value makes hasPendingBindings return true; executeBindings resets it to
            // 0.
            dirtyFlags = 0x1L;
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
        // localFieldCount is 0, so no field id reaches this switch with a case to match.
        switch (localFieldId) {
        }
        return false;
    }
}
