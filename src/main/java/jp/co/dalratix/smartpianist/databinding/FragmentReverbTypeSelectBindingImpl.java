/*
 * Binds a layout whose only resolved view is its root FrameLayout. mapBindings gets no id map, and
 * the root goes into slot 0. The constructor keeps that root, tags the root view with this
 * binding, and invalidates. The dirty mask is the only state, and it cycles between 0x2 and 0.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentReverbTypeSelectBindingImpl extends FragmentReverbTypeSelectBinding {
  /**
   * Starts with every bit set; invalidateAll sets it to 0x2, and executeBindings clears it.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final FrameLayout frameLayout;

  public FragmentReverbTypeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot and no include or id map, so the array holds only slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentReverbTypeSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 is the only view resolved, and its tag is reset right after.
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    // Stores this binding on the root view as a keyed tag.
    root.setTag(2131296656, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pending rebind; hasPendingBindings stays true until executeBindings zeroes the
      // mask.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted with true, and nothing is stored.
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
