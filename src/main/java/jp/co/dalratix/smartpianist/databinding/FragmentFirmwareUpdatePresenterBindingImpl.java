/*
 * Binds a one-view tree whose root is itself the FrameLayout. mapBindings needs no id table here,
 * and the superclass receives null for every guideline. mDirtyFlags alone tracks whether a rebind
 * is pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFirmwareUpdatePresenterBindingImpl extends FragmentFirmwareUpdatePresenterBinding  {

    public FragmentFirmwareUpdatePresenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 and a null id table mean that only the root at slot 0 is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentFirmwareUpdatePresenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four nulls fill the guideline arguments because this tree holds no guidelines. Only
        // the FrameLayout at slot 0 is real.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , null
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootFrame is the same view as root, and its tag is cleared before the binding is stored
        // under a keyed tag.
        this.rootFrame.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Sets mDirtyFlags to 0x1 over the initializer's -1 and requests a rebind.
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
            mDirtyFlags = 0x1L;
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
