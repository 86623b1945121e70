/*
 * Binds its layout into the same base fields as FragmentVoiceMainBindingImpl, but through a
 * thirteen-slot array. The mapping differs because the views sit in a different order: the same id
 * can land in a different slot, and there is no animation frame, so that field is set to null. The
 * dirty-flag methods work as in the Impl class: a flag is set on invalidation, reported while it
 * is nonzero, and cleared by executeBindings without updating any view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CircleImageButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ColorRoundCornerToggleButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.SplitPointView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public class FragmentVoiceMainBindingLandImpl extends FragmentVoiceMainBinding  {

    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131296608, 2);
        // This id goes to slot 3 here but to slot 12 in the Impl class; either way the slot is
        // cast to UIImageView and stored as mainSelectImageView.
        sViewsWithIds.put(2131297024, 3);
        sViewsWithIds.put(2131296901, 4);
        sViewsWithIds.put(2131296902, 5);
        sViewsWithIds.put(2131296900, 6);
        sViewsWithIds.put(2131296898, 7);
        sViewsWithIds.put(2131296899, 8);
        sViewsWithIds.put(2131296897, 9);
        sViewsWithIds.put(2131296896, 10);
        sViewsWithIds.put(2131296895, 11);
        sViewsWithIds.put(2131297532, 12);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll writes 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentVoiceMainBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and twelve mapped ids at 1 to 12, so each index in
        // sViewsWithIds must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentVoiceMainBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first view argument is null, so any code that uses animationFramelayout must handle
        // its absence when this class is the one bound.
        super(bindingComponent, root, 0
            , null // this layout has no frame container
            , (View) bindings[2]
            , (CircleImageButton) bindings[11]
            , (CircleImageButton) bindings[10]
            , (AutoTextSizeTextView) bindings[9]
            , (AutoTextSizeTextView) bindings[7]
            , (AutoTextSizeTextView) bindings[8]
            , (ColorRoundCornerToggleButton) bindings[6]
            , (ColorRoundCornerToggleButton) bindings[4]
            , (ColorRoundCornerToggleButton) bindings[5]
            , (UIImageView) bindings[3]
            , (View) bindings[1]
            , (SplitPointView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Frees the root's plain tag once mapping is done, after which the binding is found
        // through the keyed tag set below.
        this.mboundView0.setTag(null);
        // tag the root view with this binding
        root.setTag(2131296656, this);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings returns true
        // until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to zero, which is all a bind does here.
            mDirtyFlags = 0;
        }
    }
}
