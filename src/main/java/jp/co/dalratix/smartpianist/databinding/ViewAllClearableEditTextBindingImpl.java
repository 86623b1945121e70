/*
 * Builds the clearable text input binding over an inflated view tree. mapBindings places the
 * container root at slot 0, the text field at 1 and the clear button at 2, and the private
 * constructor hands them to the base class. Without variables, executeBindings only clears the
 * pending flag.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAllClearableEditTextBindingImpl extends ViewAllClearableEditTextBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // uiTextField lands in slot 1 and becomes titleEditText, and clearButton in slot 2 becomes
    // allClearButton.
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.uiTextField, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.clearButton, 2);
  }

  public ViewAllClearableEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Sized 3 for the two mapped ids and the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ViewAllClearableEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearTextButton) bindings[2]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.EditText) bindings[1]
      );
    this.containerLayout.setTag(null);
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
    // Runs after field initialization, so the all-ones starting flags become 0x2 and a first bind
    // is scheduled.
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
      // Zeroing the flags is the entire bind and makes hasPendingBindings false again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
