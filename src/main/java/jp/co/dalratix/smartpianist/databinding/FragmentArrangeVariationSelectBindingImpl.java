/*
 * Binds one layout's views to typed fields. The public constructor has mapBindings collect five
 * views into an array. Slots 2 to 4 are found through sViewIndexes and slots 0 and 1 through the
 * views' tags. The private constructor hands slots 2 to 4 to the superclass and keeps slots 0 and
 * 1 as its own fields. No variables or observable fields are bound, so the remaining methods only
 * mark and clear a pending rebind through mDirtyFlags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentArrangeVariationSelectBindingImpl extends FragmentArrangeVariationSelectBinding {

    /**
     * Keys are view ids that mapBindings looks up, and values are slot indexes in the bindings
     * array. Each value must stay below the slot count of 5 that the constructor passes.
     */
    @Nullable
    public static final SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(2131297132, 2);
        sViewIndexes.put(2131297324, 3);
        sViewIndexes.put(2131297746, 4);
    }
    /**
     * All bits are set until invalidateAll, called at the end of the constructor, narrows the
     * value to 0x2. Zero means no rebind is pending.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public FragmentArrangeVariationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIndexes));
    }
    private FragmentArrangeVariationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationView) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Runs after every field is assigned, leaving the flag at 0x2 so the first rebind is
        // scheduled.
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that hasPendingBindings and executeBindings use, then
     * asks the base class to schedule executeBindings.
     */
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

    /**
     * With no bound variables there is nothing to push to the views. A rebind only resets the
     * flag, and hasPendingBindings then returns false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variable id and reports it as set without storing the value.
     */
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
