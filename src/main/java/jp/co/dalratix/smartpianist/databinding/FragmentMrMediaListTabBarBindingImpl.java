/*
 * Connects a layout that declares no variables to its views. The public constructor calls
 * mapBindings to fill a seven-slot array. The private constructor passes five of those views to
 * the parent constructor, keeps the two LinearLayouts itself, registers the binding on the root
 * view and calls invalidateAll. After that, mDirtyFlags is the only state that changes;
 * invalidateAll, hasPendingBindings and executeBindings each touch it under this object's lock.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class FragmentMrMediaListTabBarBindingImpl extends FragmentMrMediaListTabBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the bindings array that mapBindings fills. Slot 4 is keyed by
        // the platform tabcontent id. Slots 0 and 1 have no entry here, yet the constructor still
        // reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297132, 2);
        sViewsWithIds.put(2131297201, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
        sViewsWithIds.put(2131297595, 5);
        sViewsWithIds.put(2131296651, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public FragmentMrMediaListTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to slots 0 through 6, which matches the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentMrMediaListTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are filled by position, so the slot order here (6, 2, 3, 5, 4) must
        // follow the parent constructor's parameter order. Each cast throws ClassCastException if
        // the mapped view has another type.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (View) bindings[2]
            , (ViewPager2) bindings[3]
            , (TabLayout) bindings[5]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view under a keyed tag, so the root can later be mapped
        // back to it.
        root.setTag(2131296656, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start with every bit set and are then narrowed to the single bit 0x2.
                // hasPendingBindings then returns true until executeBindings sets them to 0.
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

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no variables whose values would need pushing into
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
