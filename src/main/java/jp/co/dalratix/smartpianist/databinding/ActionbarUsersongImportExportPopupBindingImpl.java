/*
 * Binds the action bar layout whose top view is a FrameLayout. The public constructor walks the
 * view tree once through mapBindings, using the static table of view id to slot, and passes the
 * slots to the base class as typed views. No variables are bound, so later work only toggles a
 * dirty flag: construction sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.azoft.carousellayoutmanager.R;

public class ActionbarUsersongImportExportPopupBindingImpl extends ActionbarUsersongImportExportPopupBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their binding indexes
    static {
        // mapBindings fills six slots: slot 0 holds the top view and slots 1 to 5 the views listed
        // here; slot 4 uses the title id from the imported R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297303, 1);
        sViewsWithIds.put(2131296447, 2);
        sViewsWithIds.put(2131296971, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(2131297347, 5);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActionbarUsersongImportExportPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 leaves room for the top view at slot 0 plus the five table slots; the null
        // argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActionbarUsersongImportExportPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots differ from field order: slot 2 becomes backButton, slot 3 actionButton, slot 1
        // navigationTitleLabel, slot 5 importExportButton and slot 4 modeTitleLabel.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Replaces the all-ones initial value of mDirtyFlags with one bit and requests a rebind,
        // so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
