/*
 * Holds the container frame and header view of the pad master layout. A subclass passes them in
 * after mapping, and a static bind finds the binding for an existing view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStyleMainPadMasterBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View header;

  /**
   * The FrameLayout argument is stored as container, and the divider argument as header.
   */
  public FragmentStyleMainPadMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View divider) {
    super( _bindingComponent, _root, _localFieldCount);
    this.container = frameLayout;
    this.header = divider;
  }

  /**
   * Returns the binding for an inflated view with this layout id, cast to this type.
   */
  public static FragmentStyleMainPadMasterBinding bind(@NonNull View view) {
    return (FragmentStyleMainPadMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_pad_master);
  }
}
