/*
 * Creates the phone demo main binding from a seven-slot array. Slots 2 to 6 come from view IDs and
 * go to the base class; slots 0 and 1 come from layout binding tags and are kept as frameLayout3
 * and rootLayout. The constructor ends with invalidateAll, so a rebind is pending as soon as the
 * object exists, and executeBindings only has to clear dirtyFlags.
 */
package jp.co.dalratix.smartpianist.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDemoMainPhoneBindingImpl extends FragmentDemoMainPhoneBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example the ID put with slot 3 fills bindings[3], which the constructor passes as
        // the RecyclerView, and slot 5 becomes the activity indicator.
        sViewsWithIds.put(2131297132, 2);

        sViewsWithIds.put(2131296465, 4);
        sViewsWithIds.put(2131296666, 3);

        sViewsWithIds.put(2131296883, 5);
        sViewsWithIds.put(2131296665, 6);
    }

    public long dirtyFlags = -1;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout3;

    @SuppressWarnings("UnusedDeclaration")
    public FragmentDemoMainPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentDemoMainPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 4 is the first frame layout argument, so it is the one stored in the base field
        // frameLayout; slot 6 is the second.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[5]
                , (android.view.View) bindings[2]);

        frameLayout3 = (android.widget.FrameLayout) bindings[0];
        frameLayout3.setTag(null);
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
