/*
 * Binds a view tree that holds one LinearLayout and has no variables or observed fields. The
 * constructor finds the layout, marks the binding dirty and requests a rebind, and that rebind
 * only clears the dirty flags.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewMicinputlevelBindingImpl extends ViewMicinputlevelBinding {

  public long dirtyFlags = -1;

  public ViewMicinputlevelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // With no id table, mapBindings can only fill its single slot from view tags, and slot 0 is
    // cast to the LinearLayout that the base stores.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    this.micInputLevelLayout.setTag(null);
    // Tag the root view with this binding
    root.setTag(2131296656, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1, so hasPendingBindings reports true until executeBindings resets
        // the flags to 0.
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
