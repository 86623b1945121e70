/*
 * Builds the connection detail binding from ten slots. Eight views are found through the id table
 * in slots 2 to 9, and two containers in slots 0 and 1 are found by tag. All ten go to the
 * superclass in its parameter order, and the two tag-found containers have their tags cleared. The
 * binding is then stored on the root and marked dirty. The remaining methods track only that one
 * flag because nothing is bound.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConnectionDetailBindingImpl extends FragmentConnectionDetailBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        // Keys map to slots 2 to 9 in table order, but the constructor passes them out of order:
        // for example, slot 4 becomes channelCell and slot 7 becomes statusText.
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297132, 2);
        sViewIndexes.put(2131296860, 3);
        sViewIndexes.put(2131296531, 4);
        sViewIndexes.put(2131296548, 5);
        sViewIndexes.put(2131296790, 6);
        sViewIndexes.put(2131297776, 7);
        sViewIndexes.put(2131296862, 8);
        sViewIndexes.put(2131296861, 9);
    }
    public long mDirtyFlags = -1L;

    public FragmentConnectionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIndexes));
    }
    private FragmentConnectionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four arguments are plain View casts, from slots 4, 5, 3 and 2. Reordering them would
        // compile and silently move the divider, separator and line views between fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slots 0 and 1 hold the containers found by tag, so these are the tags cleared. Both
        // containers must exist or this throws NullPointerException.
        this.relativeContainer.setTag(null);
        this.linearContainer.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observable fields, so the switch has no cases and the method reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
