/*
 * Binds the landscape recording main layout, which includes one nested sub-layout. mapBindings
 * resolves 16 slots through an id map and an include description, and slot 4 holds the nested
 * layout's own binding. Fifteen slots go to the parent constructor, and slot 1 is kept locally as
 * boundLayout. The nested binding is made a contained binding and follows this one through its
 * lifecycle: it is invalidated by invalidateAll, executed inside executeBindings, and asked for
 * pending work by hasPendingBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecordingMainBindingLandImpl extends FragmentRecordingMainBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Sized to 16, the same slot count the public constructor gives mapBindings.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        String[] paramNames= {"view_recording_part_channel"};
        int[] indexes= {4};
        int[] layoutIds= {2131493266};
        // Slot 2 is the host view; paramNames, indexes and layoutIds line up entry by entry, one
        // entry per include.
        includedLayouts.setIncludes(2, paramNames,indexes,layoutIds);
        
        // view ids mapped to their binding indexes
        viewIdMap = new android.util.SparseIntArray();
        // Ids map to slots 3 and 5 through 15; slot 4 is covered by the include, and slots 0 to 2
        // have no id entry.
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
     * Begins with every bit set; the constructor's invalidateAll replaces it with 0x4, and
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout boundLayout;
    public FragmentRecordingMainBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }
    private FragmentRecordingMainBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. The remaining arguments must match the parent's
        // parameter order: slot 15 becomes divider, and slot 4, the nested binding, becomes
        // partChannelView.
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
        // When slot 4 holds no binding, nothing is registered.
        if (binding != null) {
            // Makes the nested binding part of this one, so their binding passes run together.
            setContainedBinding(binding);
        }
        
        // Puts this binding on the root view as a keyed tag, so it can be found from the root.
        root.setTag(2131296656, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // The lock covers only the mask; the nested binding's own pass runs after the lock
                // is released.
                dirtyFlags = 0L;
        }
        // Runs the included layout's pending bindings within this pass.
        executeBindingsOn(partChannelView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the nested layout even when this binding's own mask is clear.
        if (partChannelView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets this binding's only dirty bit before the nested binding is invalidated.
            dirtyFlags = 0x4L;
        }
        // The nested binding must be dirtied as well, or its own state would not be refreshed on
        // the next pass.
        partChannelView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and always returns true; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every notification falls through to false.
        switch (localFieldId) {
        }
        return false;
    }
}
