/*
 * Binds the Kjeq layout: mapBindings fills six slots, slot 0 becomes plotAreaView, and slots 1 to
 * 5 become point1 to point5 in order. With no variables, the dirty flags only say whether a rebind
 * is waiting.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewKjeqBindingImpl extends ViewKjeqBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These keys place the five point views at slots 1 to 5. The root plot area takes slot 0
        // with no entry.
        sViewsWithIds.put(2131297276, 1);
        sViewsWithIds.put(2131297277, 2);
        sViewsWithIds.put(2131297278, 3);
        sViewsWithIds.put(2131297279, 4);
        sViewsWithIds.put(2131297280, 5);
    }
    public long mDirtyFlags = -1L;

    public ViewKjeqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewKjeqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // plotAreaView is the superclass field from slot 0, usable only after super returns.
        this.plotAreaView.setTag(null);
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings runs.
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
        // No observable fields are registered, so no case can match and changes never trigger a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
