/*
 * Builds the recording channel cell binding over an inflated view tree. mapBindings puts the
 * FrameLayout root in slot 0 and the three ids in slots 1 to 3, and the private constructor passes
 * them to the base class. The dirty flags record a pending rebind, which executeBindings simply
 * clears.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecordingChannelCollectionViewCellBindingImpl extends RecordingChannelCollectionViewCellBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 becomes titleText, slot 2 selectionView and slot 3 iconImage, matching the casts
    // below.
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.rec_titleText, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.selectionView, 2);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.rec_iconImage, 3);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public RecordingChannelCollectionViewCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the three ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RecordingChannelCollectionViewCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.view.View) bindings[2]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
    // Replaces the all-ones starting flags with 0x1 and schedules the first bind through the base.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any set bit means a bind is still owed.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // Only resets the flags, since the cell binds no data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
