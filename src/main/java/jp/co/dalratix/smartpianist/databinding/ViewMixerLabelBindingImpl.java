/*
 * Creates the mixer label binding from an inflated root. A six-slot mapBindings array supplies
 * slots 1 to 5 to the base constructor, and slot 0 is kept here as the root LinearLayout. Nothing
 * is bound: the constructor sets the dirty flags to a non-zero value, executeBindings resets them
 * to 0, and setVariable and onFieldChange store nothing.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMixerLabelBindingImpl extends ViewMixerLabelBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131296929, 1);
    sViewsWithIds.put(2131296501, 2);
    sViewsWithIds.put(2131296500, 3);
    sViewsWithIds.put(2131297340, 4);
    sViewsWithIds.put(2131296707, 5);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public ViewMixerLabelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 covers the five listed slots plus slot 0. Slot 0 is not in sViewsWithIds and is read below
    // as the root.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ViewMixerLabelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers do not follow parameter order: slot 3 is the Button, 2 the FrameLayout, 5 the
    // ImageView, 1 the TextView and 4 the AutoTextSizeTextView.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView) bindings[4]
        );
    // This root is a LinearLayout, unlike the FrameLayout root of ViewMixerBindingImpl. The cast
    // must match the inflated root's real type, or construction throws ClassCastException.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tag the root view with this binding
    root.setTag(2131296656, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After this, hasPendingBindings reports true until the next executeBindings sets the
        // flags back to 0.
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
