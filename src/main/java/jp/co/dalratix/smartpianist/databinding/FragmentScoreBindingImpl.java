/*
 * Wraps an inflated score layout. mapBindings walks the root view once and fills a six-slot array,
 * placing views found by id through sViewsWithIds. The private constructor then hands those slots
 * to the superclass in its parameter order. Nothing is bound to data, so the flag methods only
 * form a cycle: invalidateAll marks the binding pending, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView;

public class FragmentScoreBindingImpl extends FragmentScoreBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297753, 1);
        sViewsWithIds.put(2131296700, 2);
        sViewsWithIds.put(2131297330, 3);
        sViewsWithIds.put(2131297487, 4);
        sViewsWithIds.put(2131297010, 5);
    }

    public FragmentScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 must reach the highest slot used (5). null means the layout has no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange observing nothing. Each cast needs the
        // view in that slot to have the named type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (UIActivityIndicatorView) bindings[5]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (ViewPager) bindings[1]
            );
        // Clears the tag on containerView, one of the views the superclass keeps.
        this.containerView.setTag(null);
        // Stores this binding on the root under that tag key, so it can be fetched from the view
        // later.
        root.setTag(2131296656, this);
        // Runs last, once every view is in place, to mark the binding pending and request the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L sets only bit 1 (binary 10). No variable claims that bit here, so it just
                // means rebind everything. Any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own lock guards the flags, so a pass clearing them and a caller reading
        // them see one value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id falls to default and false tells the
        // caller the value was not taken.
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change reports false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only zeroes the flags;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * The field starts with every bit set. Field initializers run before the constructor body, so
     * invalidateAll replaces this with 0x2L before first use.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
