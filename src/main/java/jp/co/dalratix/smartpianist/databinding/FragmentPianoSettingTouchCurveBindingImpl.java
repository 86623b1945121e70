/*
 * Builds the binding for the touch curve layout. mapBindings walks the inflated tree once and
 * fills a 23-slot array, with the root in slot 0 and the 22 views named by sViewsWithIds in slots
 * 1 to 22. The private constructor passes those slots to the parent in its long parameter order.
 * Because no variables or observable fields exist, the dirty-flag methods only record and clear a
 * pending rebind, and no view property is ever set from here.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPianoSettingTouchCurveBindingImpl extends FragmentPianoSettingTouchCurveBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is the array slot mapBindings stores that view in.
        // The values run 1 through 22 with no gaps, so each slot below 23 is claimed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 1);
        sViewsWithIds.put(2131297292, 2);
        sViewsWithIds.put(2131297290, 3);
        sViewsWithIds.put(2131297291, 4);
        sViewsWithIds.put(2131297687, 5);
        sViewsWithIds.put(2131297157, 6);
        sViewsWithIds.put(2131297156, 7);
        sViewsWithIds.put(2131297155, 8);
        sViewsWithIds.put(2131296752, 9);
        sViewsWithIds.put(2131296781, 10);
        sViewsWithIds.put(2131297747, 11);
        sViewsWithIds.put(2131297067, 12);
        sViewsWithIds.put(2131296523, 13);
        sViewsWithIds.put(2131297090, 14);
        sViewsWithIds.put(2131296813, 15);
        sViewsWithIds.put(2131297187, 16);
        sViewsWithIds.put(2131296483, 17);
        sViewsWithIds.put(2131296778, 18);
        sViewsWithIds.put(2131296782, 19);
        sViewsWithIds.put(2131296779, 20);
        sViewsWithIds.put(2131296780, 21);
        sViewsWithIds.put(2131296777, 22);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentPianoSettingTouchCurveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one root slot plus the 22 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private FragmentPianoSettingTouchCurveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow parameter order. For example, slot 17 is passed first as
        // divider, slot 1 goes in as centerDivider, and slot 22 becomes the ImageButton stored as
        // fixedDecButton. A cast that names the wrong type throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageButton) bindings[20]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root layout.
        this.mboundView0.setTag(null);
        // lets the root view find this binding
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single flag bit this binding uses. Setting it and calling
                // requestRebind asks the base class to schedule executeBindings.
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
            // Nothing is bound, so running the bindings only resets the flag to 0.
            mDirtyFlags = 0;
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
