/*
 * Builds the chord edit popup binding over an inflated view tree. mapBindings fills a fifteen-slot
 * array, with the LinearLayout root at slot 0 and the fourteen ids of sViewsWithIds at slots 1 to
 * 14. The private constructor casts each slot to the type the base constructor expects at that
 * position. mDirtyFlags only records whether a rebind has been requested since the last
 * executeBindings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSongChordEditPopupBindingImpl extends LayoutSongChordEditPopupBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Every slot number must be unique and below the array size passed to mapBindings; a slot of
    // 15 or more would fall outside the array.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupNameText, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupBeat1, 2);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupBeat2, 3);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupBeat3, 4);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupPartText, 5);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.songStartReservedButton, 6);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupOptionText, 7);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.endingButton, 8);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.stopButton, 9);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.introButton, 10);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupAccompanimentText, 11);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupFillinReservedButton, 12);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupBarText, 13);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.popupSongText, 14);
  }

  public LayoutSongChordEditPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: the fourteen ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private LayoutSongChordEditPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the actual class of the view in that slot, or construction fails with a
    // ClassCastException. The argument order must match the base constructor's parameters.
    super(bindingComponent, root, 0
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[8]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[10]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[12]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[1]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[14]
      , (android.widget.LinearLayout) bindings[0]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[5]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[7]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[9]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[11]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[13]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[6]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[2]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[3]
      , (jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView) bindings[4]
      );
    // rootLayout is slot 0, the root, so this clears the root's plain tag.
    this.rootLayout.setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be found from the view.
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever flags were set, including the all-ones starting value, with one bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true for any set bit, and false only after executeBindings has zeroed the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is bound by variable here, so any id and value are accepted and ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given zero local fields, so no field is observed and the answer is always no
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to copy into views, so zeroing the flags ends the bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
