/*
 * Wraps a view tree of five views so other code can reach them as fields. The public constructor
 * gathers the views into an array with mapBindings, and the private one hands slots 0, 2, 3 and 4
 * to the superclass and keeps slot 1 itself. The class binds no variables and watches no fields,
 * so its only state is mDirtyFlags. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFirmEulaBindingImpl extends FragmentFirmEulaBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry
        // here, so they are not looked up by id.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297643, 3);
        sViewsWithIds.put(2131296356, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentFirmEulaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one slot for each index 0 to 4 used below, and null means no
        // included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentFirmEulaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by index and not in id order: slot 4 (a Button) comes first, then the
        // root FrameLayout at slot 0, the View at slot 2 and the ScrollView at slot 3; the 0 is
        // the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            );
        // Clears the tags the two views at slots 0 and 1 carried into binding.
        this.frameLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // The field initializer has already set mDirtyFlags to -1 by now; this replaces it with
        // 0x1 and requests a rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so executing only resets the flags to 0.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them and reports true.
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
