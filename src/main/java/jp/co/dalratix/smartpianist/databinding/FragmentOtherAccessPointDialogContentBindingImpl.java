/*
 * Binds the access-point dialog layout, which declares no variables. mapBindings gathers twelve
 * views into an array, and the private constructor passes them to the abstract parent in the
 * parent's parameter order. It then clears the root layout's tag, registers itself on the root
 * view and marks itself dirty. mDirtyFlags, read and written under this object's lock, is the only
 * state that changes afterward.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public class FragmentOtherAccessPointDialogContentBindingImpl extends FragmentOtherAccessPointDialogContentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot from 1 to 11 in the bindings array. Slot 0 has no key here; it
        // holds the root RelativeLayout that becomes contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296705, 1);
        sViewsWithIds.put(2131297543, 2);
        sViewsWithIds.put(2131297542, 3);
        sViewsWithIds.put(2131297461, 4);
        sViewsWithIds.put(2131297457, 5);
        sViewsWithIds.put(2131297460, 6);
        sViewsWithIds.put(2131297459, 7);
        sViewsWithIds.put(2131297240, 8);
        sViewsWithIds.put(2131297239, 9);
        sViewsWithIds.put(2131296508, 10);
        sViewsWithIds.put(2131297178, 11);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentOtherAccessPointDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 sizes the array to slots 0 through 11. A new keyed view needs both a new
        // entry above and a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentOtherAccessPointDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. For example, firstButton comes from slot 10,
        // secondButton from slot 11 and hintText from slot 2. This list has to stay aligned with
        // the parent's parameters whenever either side changes.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[1]
                , (Button) bindings[11]
                , (EditText) bindings[9]
                , (TextView) bindings[8]
                , (UIImageView) bindings[5]
                , (UIImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (EditText) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tag on the root layout once the mapping is done.
        this.contentLayout.setTag((Object) null);
        root.setTag(2131296656, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings return true. requestRebind then leads to
            // executeBindings, which resets the flags to 0.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0x0L;
        }
    }
}
