/*
 * Builds a five-slot view array from the cell's FrameLayout top view through mapBindings, casts
 * the slots to the types the base constructor expects, and marks the binding dirty. Since nothing
 * is bound, executeBindings only clears the flag, and hasPendingBindings reports true until it
 * runs.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectionviewcellMusicSelectBindingImpl extends CollectionviewcellMusicSelectBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indexes
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // By the constructor's casts, slot 1 is the label, slot 2 the color view, slot 3 the
        // button and slot 4 the selected image.
        sViewsWithIds.put(2131297667, 1);
        sViewsWithIds.put(2131297552, 2);
        sViewsWithIds.put(2131296518, 3);
        sViewsWithIds.put(2131297681, 4);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CollectionviewcellMusicSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The top view takes slot 0 and the table fills slots 1 to 4, so the array needs five
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CollectionviewcellMusicSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears only the plain tag; the keyed tag set next is separate and stays.
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings take,
                // while requestRebind runs outside it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
