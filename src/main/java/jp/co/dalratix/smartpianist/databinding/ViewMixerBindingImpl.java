/*
 * Builds the mixer binding from an inflated root. One mapBindings walk fills a 23-slot array;
 * slots 1 to 22 are cast and handed to the base constructor, and slot 0 is kept here as the root
 * FrameLayout. There are no variables and no observed fields, so the dirty flags only track
 * whether a rebind is pending: the constructor sets them and executeBindings clears them.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMixerBindingImpl extends ViewMixerBinding {

  /**
   * Maps 22 view ids to slots 1 to 22 of the array that mapBindings fills. Slot 0 is not listed
   * here, and the constructor reads it as the root. Adding a view means a new id here, a new slot,
   * and a larger count passed to mapBindings.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131296857, 1);
    sViewsWithIds.put(2131296603, 2);
    sViewsWithIds.put(2131296604, 3);
    sViewsWithIds.put(2131297041, 4);
    sViewsWithIds.put(2131297040, 5);
    sViewsWithIds.put(2131297206, 6);
    sViewsWithIds.put(2131297338, 7);
    sViewsWithIds.put(2131297766, 8);
    sViewsWithIds.put(2131297039, 9);
    sViewsWithIds.put(2131297204, 10);
    sViewsWithIds.put(2131297205, 11);
    sViewsWithIds.put(2131297337, 12);
    sViewsWithIds.put(2131297764, 13);
    sViewsWithIds.put(2131297232, 14);
    sViewsWithIds.put(2131297202, 15);
    sViewsWithIds.put(2131297332, 16);
    sViewsWithIds.put(2131297763, 17);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.panLayout, 18);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.partArea, 19);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.panArea, 20);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.reverbArea, 21);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.volumeArea, 22);
  }
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public long dirtyFlags = -1;

  public ViewMixerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count must reach slot 22 and also leave room for slot 0, so it is 22 + 1 = 23.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private ViewMixerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the observed-field count, which is why onFieldChange has no cases. Slots are
    // passed in the base's parameter order, not in slot order: slot 2 becomes leftLayout, slot 3
    // rightLayout and slot 1 partScrollView.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.HorizontalScrollView) bindings[1]
        , (android.view.View) bindings[9]
        , (jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerPartView) bindings[5]
        , (android.widget.Space) bindings[4]
        , (android.view.View) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerLabelView) bindings[11]
        , (android.widget.Space) bindings[6]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[16]
        , (jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerLabelView) bindings[12]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[17]
        , (jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerLabelView) bindings[13]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        );
    // Slot 0 is the only slot not handed to the base, and it is kept here as the root FrameLayout.
    // If the root's real type differs, this cast throws ClassCastException.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears only the root's plain tag. The keyed tag set next is a separate entry on the view and
    // is not affected.
    this.rootLayout.setTag(null);
    // Tag the root view with this binding
    root.setTag(2131296656, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the -1 from the field initializer. Right after construction the flags are
        // therefore 2, and hasPendingBindings returns true until executeBindings stores 0.
        dirtyFlags = 0x2L;
    }
    // Runs outside the lock and after the flag is written, so any rebind it schedules sees the
    // dirty value.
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
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, because this binding has no variable
        // fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so no localFieldId can match. The method
        // returns false, which never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
