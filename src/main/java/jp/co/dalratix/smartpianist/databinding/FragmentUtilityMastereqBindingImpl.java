/*
 * Concrete binding for fragment_utility_mastereq. Sixteen ids fill slots 2 to 17 and two tagged
 * views fill slots 0 and 1, so mapBindings gets an 18-slot array. The constructor casts each slot
 * to the type the base constructor expects and keeps the tagged LinearLayout. The layout declares
 * no variables, so after the first invalidateAll each bind only clears mDirtyFlags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.R;
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEQBandView;
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJEQView;

public class FragmentUtilityMastereqBindingImpl extends FragmentUtilityMastereqBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide the array index each view lands in, and the casts below depend
        // on them. Slots 9 to 13 are cast to MasterEQBandView, slot 3 to TextView, slot 8 to
        // KJEQView and slots 4 to 7 to Guideline. Adding an id needs a new slot and a larger size
        // in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerAnchor, 2);
        sViewsWithIds.put(2131296742, 3);
        sViewsWithIds.put(2131297038, 4);
        sViewsWithIds.put(2131297035, 5);
        sViewsWithIds.put(2131297036, 6);
        sViewsWithIds.put(2131297037, 7);
        sViewsWithIds.put(2131296743, 8);
        sViewsWithIds.put(2131296454, 9);
        sViewsWithIds.put(2131296455, 10);
        sViewsWithIds.put(2131296456, 11);
        sViewsWithIds.put(2131296457, 12);
        sViewsWithIds.put(2131296458, 13);
        sViewsWithIds.put(2131296460, 14);
        sViewsWithIds.put(2131296796, 15);
        sViewsWithIds.put(2131296802, 16);
        sViewsWithIds.put(2131297304, 17);
    }
    // views
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentUtilityMastereqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot, 17, so every mapped view gets an index in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentUtilityMastereqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 14 goes to the sixth parameter, slot 15 to guideLine, slot 16 to guide2, slot 2 to
        // headerAnchor and slot 17 to space. Slot 0, the tagged FrameLayout, becomes
        // fragmentContentsParent.
        super(bindingComponent, root, 0
            , (MasterEQBandView) bindings[9]
            , (MasterEQBandView) bindings[10]
            , (MasterEQBandView) bindings[11]
            , (MasterEQBandView) bindings[12]
            , (MasterEQBandView) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[3]
            , (KJEQView) bindings[8]
            , (FrameLayout) bindings[0]
            , (View) bindings[15]
            , (View) bindings[16]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[4]
            , (View) bindings[2]
            , (View) bindings[17]
            );
        this.fragmentContentsParent.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The specific bits are not examined anywhere
                // in this class.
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
