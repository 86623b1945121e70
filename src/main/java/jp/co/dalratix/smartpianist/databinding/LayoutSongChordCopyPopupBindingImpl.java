/*
 * Builds the chord copy popup binding over an inflated view tree. mapBindings gathers the root and
 * four buttons into a five-slot array, and the private constructor passes the slots to the base
 * class by position. The layout has no variables, so a rebind only clears mDirtyFlags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutSongChordCopyPopupBindingImpl extends LayoutSongChordCopyPopupBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The buttons take slots 1 to 4, and slot 0 stays reserved for the root.
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.lyricButton, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.lastButton, 2);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.firstButton, 3);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.optionButton, 4);
  }

  public LayoutSongChordCopyPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private LayoutSongChordCopyPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order; slot 0, the root LinearLayout,
    // becomes containerLayout.
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[3]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[4]
      );
    // Clears the root view's plain tag; the binding itself is stored under the separate
    // dataBinding key on the next line.
    this.containerLayout.setTag(null);
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one bit, so hasPendingBindings reports true until executeBindings clears it.
        mDirtyFlags = 0x1L;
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
