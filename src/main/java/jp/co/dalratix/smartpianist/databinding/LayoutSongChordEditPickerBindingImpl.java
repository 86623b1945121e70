/*
 * Builds the chord edit picker binding over an inflated view tree. mapBindings gathers seven views
 * into an array and the private constructor hands them to the base class. The dirty flag tracks
 * whether a rebind is pending, and binding adds no data to the views.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSongChordEditPickerBindingImpl extends LayoutSongChordEditPickerBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The picker wheels take slots 1 to 3, the back button slot 4 and the two set buttons slots 5
    // and 6.
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupPicker1, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupPicker2, 2);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupPicker3, 3);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupBackButton, 4);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupFirstSetButton, 5);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupSecondSetButton, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public LayoutSongChordEditPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the six ids plus the LinearLayout root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LayoutSongChordEditPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced by slot, firstButton is slot 5 (popupFirstSetButton) and secondButton is slot 6. The
    // three pickers are slots 1 to 3 in order, and backButton is slot 4.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[5]
      , (android.widget.Button) bindings[6]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker) bindings[1]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker) bindings[2]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker) bindings[3]
      , (android.widget.ImageButton) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
    // Overwrites the all-ones starting value of mDirtyFlags with 0x2 and requests the first bind.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and reported as set, though nothing is stored.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
