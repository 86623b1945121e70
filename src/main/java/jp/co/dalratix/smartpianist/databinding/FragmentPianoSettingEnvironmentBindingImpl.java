/*
 * Concrete binding for the environment setting layout. mapBindings collects 16 views into an
 * array, placing views by ID through sViewsWithIds, and the private constructor passes 15 of them
 * to the parent while keeping the root itself. A dirty flag, guarded by this object's lock, is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings; no view is ever
 * updated by the binding.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public class FragmentPianoSettingEnvironmentBindingImpl extends FragmentPianoSettingEnvironmentBinding {

    /**
     * Places 15 view IDs in slots 1 to 15 of the bindings array; slot 0 is the root and is not
     * listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * The root view is kept here because the parent has no field for it.
     */
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Filled once at class load, before any instance calls mapBindings.
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131296670, 2);
        sViewsWithIds.put(2131296671, 3);
        sViewsWithIds.put(2131296481, 4);
        sViewsWithIds.put(2131297334, 5);
        sViewsWithIds.put(2131297335, 6);
        sViewsWithIds.put(2131296752, 7);
        sViewsWithIds.put(2131296809, 8);
        sViewsWithIds.put(2131297288, 9);
        sViewsWithIds.put(2131297286, 10);
        sViewsWithIds.put(2131297287, 11);
        sViewsWithIds.put(2131297339, 12);
        sViewsWithIds.put(2131297153, 13);
        sViewsWithIds.put(2131297152, 14);
        sViewsWithIds.put(2131297151, 15);
    }

    public FragmentPianoSettingEnvironmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, numbered 0 through 15, one for the root and one for each table entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentPianoSettingEnvironmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot choice traced through the parent: rightButton ends up with slot 14 (the
        // firstOptionButton argument), leftButton with slot 11, bgCarouselLayout with slot 13 and
        // valueText with slot 12.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TextView) bindings[2]
            , (CustomSliderView) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (View) bindings[1]
            , (ImageView) bindings[15]
            , (Button) bindings[14]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[10]
            , (Button) bindings[11]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the keyed tag set next is a separate slot on the view.
        this.mboundView0.setTag(null);
        // Registers this binding on its root view
        root.setTag(2131296656, this);
        // Last step, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; the parent was given 0 observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no variables to apply to views.
            mDirtyFlags = 0;
        }
    }
}
