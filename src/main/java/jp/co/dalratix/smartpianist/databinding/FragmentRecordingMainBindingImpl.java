/*
 * Binds an inflated recording main layout that contains one included sub-layout. mapBindings uses
 * the id map and the include description to fill a 16-slot array of views, with the included
 * layout's binding in slot 4. The constructor passes fifteen slots to the parent and keeps slot 1
 * as boundLayout. The nested binding is registered as contained, and each lifecycle call is
 * forwarded to it: invalidateAll invalidates it, executeBindings executes it, and
 * hasPendingBindings is true if either this mask or the nested binding has work pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecordingMainBindingImpl extends FragmentRecordingMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // The size 16 matches the slot count passed to mapBindings in the public constructor.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        String[] paramNames= {"view_recording_part_channel"};
        int[] indexes= {4};
        int[] layoutIds= {2131493266};
        // The first argument is the slot of the view that hosts the include; the three arrays are
        // parallel, with one entry per include.
        includedLayouts.setIncludes(2, paramNames,indexes,layoutIds);
        
        // view ids mapped to their binding indexes
        viewIdMap = new android.util.SparseIntArray();
        // Slots 3 and 5 to 15 come from ids; slot 4 comes from includedLayouts, and slots 0, 1 and
        // 2 are not listed here.
        viewIdMap.put(2131297132, 3);
        viewIdMap.put(2131297684, 5);
        viewIdMap.put(2131297504, 6);
        viewIdMap.put(2131297312, 7);
        viewIdMap.put(2131297147, 8);
        viewIdMap.put(2131297311, 9);
        viewIdMap.put(2131297313, 10);
        viewIdMap.put(2131296433, 11);
        viewIdMap.put(2131297086, 12);
        viewIdMap.put(2131297475, 13);
        viewIdMap.put(2131297083, 14);
        viewIdMap.put(2131296465, 15);
    }


    /**
     * Non-zero means a rebind is pending; invalidateAll sets it to 0x4 during construction.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout boundLayout;
    public FragmentRecordingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    private FragmentRecordingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, slot 11
        // becomes newRecButton and slot 14 becomes contentLayout.
        super(bindingComponent, root, 1
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton) bindings[8]
            , (jp.co.dalratix.smartpianist.databinding.ViewRecordingPartChannelBinding) bindings[4]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RadioGroup) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.frameContainer.setTag(null);
        this.boundLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.selectionView.setTag(null);
        // the included binding is contained in this one
        ViewDataBinding binding = this.partChannelView;
        // Registration is skipped if the include produced no binding at slot 4.
        if (binding != null) {
            // Links the included binding to this one, so the two are treated as one unit when
            // bindings run.
            setContainedBinding(binding);
        }
        
        // Stores this binding on the root view as a keyed tag for later lookup from the root.
        root.setTag(2131296656, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // The mask is cleared under the lock, and the nested binding is then executed
                // outside it.
                dirtyFlags = 0L;
        }
        // Applies any pending work in the included layout as part of this same pass.
        executeBindingsOn(partChannelView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Without this check, a change waiting in the nested layout would go unreported whenever
        // this mask is already zero.
        if (partChannelView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding dirty; 0x4 is the single bit this class ever
            // sets.
            dirtyFlags = 0x4L;
        }
        // Invalidates the nested binding before the rebind is requested, so both levels are dirty
        // when executeBindings runs.
        partChannelView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is examined, so every call returns true and leaves both bindings
        // unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is handled, so change notifications never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
