/*
 * Builds the parameter-select cell binding over an inflated view tree. mapBindings fills six
 * slots, the container at 0 and five ids at 1 to 5, and the private constructor casts each to the
 * type the base expects. The dirty flag only tracks whether a rebind is pending.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TableviewcellParameterselectBindingImpl extends TableviewcellParameterselectBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // preview is slot 1, handler 2, label 3, electric 4 and background 5; the casts below must use
    // the same numbers.
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.preview, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.handler, 2);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.label, 3);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.electric, 4);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.background, 5);
  }

  public TableviewcellParameterselectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private TableviewcellParameterselectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, not the slot order, so slot 3, the label,
    // is passed last.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[3]
      );
    // containerLayout is slot 0, the root, so this clears the root's plain tag.
    this.containerLayout.setTag(null);
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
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
    // Ignores the id and value and reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing else to do, since no view shows bound data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
