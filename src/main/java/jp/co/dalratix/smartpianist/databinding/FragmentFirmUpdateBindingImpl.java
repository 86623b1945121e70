/*
 * Builds the fragment_firm_update binding from a root view. mapBindings fills a 19-slot array, and
 * the private constructor casts slots into the superclass arguments in the order it declares. It
 * keeps the root FrameLayout and the LinearLayout at slot 1 as its own fields. As in the sibling
 * bindings, no variable or observed field exists, so mDirtyFlags alone records whether a rebind is
 * pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFirmUpdateBindingImpl extends FragmentFirmUpdateBinding  {

    // view ids mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Seventeen ids fill slots 2 to 18 in turn. Slots 0 and 1 are the only ones without an id
        // entry.
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297554, 3);
        sViewsWithIds.put(2131297553, 4);
        sViewsWithIds.put(2131296884, 5);
        sViewsWithIds.put(2131296767, 6);
        sViewsWithIds.put(2131297555, 7);
        sViewsWithIds.put(2131296766, 8);
        sViewsWithIds.put(2131297557, 9);
        sViewsWithIds.put(2131297556, 10);
        sViewsWithIds.put(2131296885, 11);
        sViewsWithIds.put(2131296774, 12);
        sViewsWithIds.put(2131297558, 13);
        sViewsWithIds.put(2131296772, 14);
        sViewsWithIds.put(2131296773, 15);
        sViewsWithIds.put(2131297300, 16);
        sViewsWithIds.put(2131297168, 17);
        sViewsWithIds.put(2131297643, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public FragmentFirmUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slots 0 through 18: the two untracked views plus the seventeen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentFirmUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature, not slot order. For example, slot 5 and
        // slot 11 become primaryIndicator and secondaryIndicator, slot 17 becomes statusText, slot
        // 16 becomes progressBar and slot 18 becomes scrollContainer. Reordering the table above
        // without changing these indices would put the wrong view in a field, or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[5]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[13]
            , (android.widget.ScrollView) bindings[18]
            );
        // The base class has no field for the root FrameLayout at slot 0, so this class keeps it
        // itself.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the view carried into binding; the same is done for slot 1 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Runs after the field initializer has set mDirtyFlags to -1. It overwrites that with 0x1
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions exist, so executing only marks the binding clean.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the -1 set by the initializer, counts as pending.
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
        // The rebind request comes after the lock is released, so the flag is already set when the
        // rebind is scheduled.
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
