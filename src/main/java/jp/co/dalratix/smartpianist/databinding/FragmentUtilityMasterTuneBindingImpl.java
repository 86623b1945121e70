/*
 * Concrete binding for fragment_utility_master_tune. mapBindings fills four slots. The constructor
 * passes the tagged FrameLayout, the header anchor and the RecyclerView to
 * FragmentUtilityMasterTuneBinding, keeps the tagged LinearLayout and then marks itself dirty. The
 * layout has no variables, so executeBindings only clears mDirtyFlags. invalidateAll and
 * hasPendingBindings read and write that field under the same lock.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.R;

public class FragmentUtilityMasterTuneBindingImpl extends FragmentUtilityMasterTuneBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The header anchor takes slot 2, and the second id takes slot 3, which the constructor
        // casts to RecyclerView. Slots 0 and 1 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerAnchor, 2);
        sViewsWithIds.put(2131297597, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentUtilityMasterTuneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentUtilityMasterTuneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, which leaves their
        // tags free.
        this.fragmentContentsParent.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Scheduling a rebind at the end of construction queues a first executeBindings call.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
