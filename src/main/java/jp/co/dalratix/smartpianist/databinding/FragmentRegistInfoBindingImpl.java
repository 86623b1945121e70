/*
 * Binds an inflated 24-view layout that has no variables and no observed fields. mapBindings uses
 * the id map to fill slots 2 to 23, and the private constructor reorders the slots into the
 * parent's parameter order. The dirty mask is the only mutable state: the constructor's
 * invalidateAll sets it to 0x2 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. Variable and field-change calls are accepted but have no effect.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentRegistInfoBindingImpl extends FragmentRegistInfoBinding  {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // view ids mapped to their binding indexes
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131297132, 2);
    sViewsWithIds.put(2131297032, 3);
    sViewsWithIds.put(2131296426, 4);
    sViewsWithIds.put(2131297761, 5);
    sViewsWithIds.put(2131297762, 6);
    sViewsWithIds.put(2131297027, 7);
    sViewsWithIds.put(2131297026, 8);
    sViewsWithIds.put(2131296936, 9);
    sViewsWithIds.put(2131296935, 10);
    sViewsWithIds.put(2131296979, 11);
    sViewsWithIds.put(2131296978, 12);
    sViewsWithIds.put(2131297563, 13);
    sViewsWithIds.put(2131297562, 14);
    sViewsWithIds.put(2131297578, 15);
    sViewsWithIds.put(2131297579, 16);
    sViewsWithIds.put(2131297503, 17);
    sViewsWithIds.put(2131297520, 18);
    sViewsWithIds.put(2131297515, 19);
    sViewsWithIds.put(2131297192, 20);
    sViewsWithIds.put(2131297193, 21);
    sViewsWithIds.put(2131297194, 22);
    sViewsWithIds.put(2131297587, 23);
  }

  /**
   * Starts with every bit set until invalidateAll in the constructor replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public FragmentRegistInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 24 slots match the parameter count the parent constructor needs, indexes 0 to 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private FragmentRegistInfoBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
    // Slot order is not parameter order. Slot 4 is the first argument and becomes valueLabel, slot
    // 0 becomes rootLayout, and slot 20 becomes thirdToggle, so any change to a slot needs a
    // matching change here.
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[3]
            , (android.view.View) bindings[2]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[22]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton) bindings[17]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton) bindings[14]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton) bindings[5]
            , (android.widget.TextView) bindings[6]
    );
    // Slots 0 and 1 are not in the id map, and their tags are reset here after the views have been
    // resolved.
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);

    // Stores this binding on the root as a keyed tag.
    root.setTag(2131296656, this);
    // Called only after every field has been assigned, so the scheduled rebind never sees an unset
    // field.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only clears the mask under the lock.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Takes the same lock as the writers of the mask.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only dirty bit this class ever sets.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
