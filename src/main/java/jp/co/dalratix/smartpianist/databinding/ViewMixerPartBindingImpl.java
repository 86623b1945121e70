/*
 * Creates the mixer part binding from an inflated root. mapBindings fills nine slots, and every
 * slot, including the root at slot 0, goes to the base constructor. Unlike the mixer and label
 * bindings, this class therefore keeps no separate root field. With no variables and no observed
 * fields, the dirty flags only record that a rebind is pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMixerPartBindingImpl extends ViewMixerPartBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131297234, 1);
    sViewsWithIds.put(2131297236, 2);
    sViewsWithIds.put(2131297204, 3);
    sViewsWithIds.put(2131297203, 4);
    sViewsWithIds.put(2131297333, 5);
    sViewsWithIds.put(2131297336, 6);
    sViewsWithIds.put(2131297768, 7);
    sViewsWithIds.put(2131297767, 8);
  }

  public long dirtyFlags = -1;

  public ViewMixerPartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is slot 0 plus the eight ids in sViewsWithIds, which occupy slots 1 to 8.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ViewMixerPartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes partRootLayout. The other slots are reordered: slot 4 is
    // volumeKnob, slot 6 panKnob and slot 8 levelSlider.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageColorLCRToggleButton) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView) bindings[6]
        , (jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        );
    // partRootLayout is the slot-0 root, so this clears the root view's plain tag before the keyed
    // tag is set.
    this.partRootLayout.setTag(null);
    // Tag the root view with this binding
    root.setTag(2131296656, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Touches no view. After one pass hasPendingBindings returns false until invalidateAll runs
    // again.
    synchronized(this) {
        dirtyFlags = 0;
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
