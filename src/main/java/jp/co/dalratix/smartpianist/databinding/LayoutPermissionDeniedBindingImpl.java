/*
 * Wraps an already inflated permission-denied view tree and tracks whether a rebind is pending.
 * The public constructor collects the views into an array. The private constructor passes them to
 * the base class by position and tags the root, and invalidateAll then schedules a first bind. The
 * layout has no variables or observed fields, so executeBindings only clears mDirtyFlags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPermissionDeniedBindingImpl extends LayoutPermissionDeniedBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array that mapBindings fills; the slots start at 1
    // because slot 0 holds the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.title, 1);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.textView15, 2);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.messageText, 3);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.primaryButton, 4);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.callBackButton, 5);
    sViewsWithIds.put(jp.co.dalratix.smartpianist.R.id.secondaryButton, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutPermissionDeniedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 is the six ids above plus the root, and the null means no included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LayoutPermissionDeniedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.Button) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be found later from the
    // view.
    root.setTag(jp.co.dalratix.smartpianist.R.id.dataBinding, this);
    // Field initializers have already run, so this replaces the all-ones starting flags with 0x2
    // and requests the first bind.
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
      // No view is bound to data, so clearing the flags completes the bind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
