/*
 * Binds the demo playback control layout by letting mapBindings fill a five-slot array and passing
 * slots 0 to 4, in order, to the superclass constructor. The root is a superclass field filled by
 * super, so it is only touched after super returns.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewDemoPlaybackControlBindingImpl extends ViewDemoPlaybackControlBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 map, in order, to the play/stop image, the total time label, the slider and
        // the play time label.
        sViewsWithIds.put(2131297262, 1);
        sViewsWithIds.put(2131297263, 2);
        sViewsWithIds.put(2131297264, 3);
        sViewsWithIds.put(2131297685, 4);
    }
    public long mDirtyFlags = -1L;

    public ViewDemoPlaybackControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one past the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewDemoPlaybackControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // rootLayout is the superclass field filled from slot 0, so this line must follow super.
        this.rootLayout.setTag(null);
        root.setTag(2131296656, this);
        // Leaves the binding pending until the library runs executeBindings.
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
            mDirtyFlags = 0L;
        }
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
