/*
 * Builds the fragment_info_popup binding. mapBindings gathers the root at slot 0 and seven more
 * views by id into an eight-slot array, and the private constructor casts them into the superclass
 * order. Only the root FrameLayout's tag is cleared here. mDirtyFlags, under the instance lock,
 * tracks whether a rebind is pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentInfoPopupBindingImpl extends FragmentInfoPopupBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seven ids fill slots 1 to 7; slot 0 is the root.
        sViewsWithIds.put(2131296600, 1);
        sViewsWithIds.put(2131297281, 2);
        sViewsWithIds.put(2131297667, 3);
        sViewsWithIds.put(2131296872, 4);
        sViewsWithIds.put(2131296869, 5);
        sViewsWithIds.put(2131297654, 6);
        sViewsWithIds.put(2131297642, 7);
    }

    public FragmentInfoPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentInfoPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is not slot order: slot 1 is the header and slot 0 is the root, slot 5
        // is the ImageView and slot 4 the footer, slots 2 and 6 are the left and right columns,
        // slot 7 is the body text and slot 3 is the title.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AlignmentEdgeTextView) bindings[7]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[3]
            );
        // The root tag is cleared before the keyed binding tag is set on it.
        this.rootFrame.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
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
            // Uses the flag value 0x2; any non-zero value reads as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = -1L;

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
