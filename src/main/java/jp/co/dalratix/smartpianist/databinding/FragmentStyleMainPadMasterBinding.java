package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * frameLayout here is found by id (slot 3), not the root. The root is a LinearLayout held only in
 * the subclass.
 */
public abstract class FragmentStyleMainPadMasterBinding extends ViewDataBinding {
  /**
   * No observable fields.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View divider;

  public FragmentStyleMainPadMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View divider) {
    super( _bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.divider = divider;
  }
}
