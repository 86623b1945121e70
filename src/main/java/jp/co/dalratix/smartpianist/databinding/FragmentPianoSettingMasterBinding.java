/*
 * Gives typed access to the piano setting master list screen: an outer frame, a RecyclerView and a
 * divider. bind wraps a view inflated from this layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract; subclasses supply the views.
 */
public abstract class FragmentPianoSettingMasterBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final RecyclerView masterList;

  @NonNull
  public final View dividerView;

  /**
   * detailMaskContainer has no field, so a subclass may pass null for it, as the portrait binding
   * does.
   */
  public FragmentPianoSettingMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLayout, FrameLayout detailMaskContainer,
      RecyclerView masterList, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.masterList = masterList;
    this.dividerView = separator;
  }

  /**
   * Binds a view inflated from the master layout using the default component and casts it to this
   * type.
   */
  public static FragmentPianoSettingMasterBinding bind(@NonNull View view) {
    return (FragmentPianoSettingMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master);
  }
}
