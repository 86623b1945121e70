/*
 * Binds a fragment_firmware_update_presenter tree whose root is a ConstraintLayout. That root
 * holds four Guideline views and a FrameLayout, which is handed on as rootFrame. Unlike the Impl
 * variant, it looks up every child by id and passes real guidelines to the superclass. This class
 * keeps the root ConstraintLayout itself, and mDirtyFlags records whether a rebind is pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFirmwareUpdatePresenterBindingLandImpl extends FragmentFirmwareUpdatePresenterBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five ids fill slots 1 to 5; slot 0, the root, has no entry.
        sViewsWithIds.put(2131296769, 1);
        sViewsWithIds.put(2131296770, 2);
        sViewsWithIds.put(2131296771, 3);
        sViewsWithIds.put(2131296768, 4);
        sViewsWithIds.put(2131296793, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFirmwareUpdatePresenterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root at slot 0 plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentFirmwareUpdatePresenterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guideline arguments take slots 4, 1, 2 and 3 in that order, so startEdgeGuideline is
        // slot 4, and the FrameLayout at slot 5 becomes rootFrame.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The root ConstraintLayout has no superclass field, so it is kept here, and its tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Marks the binding dirty with 0x1 and asks for a rebind, as the Impl variant does.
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
