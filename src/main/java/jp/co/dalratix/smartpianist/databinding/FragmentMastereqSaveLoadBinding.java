/*
 * Declares the views a master EQ save/load layout exposes, each a final field set once by the
 * constructor. It also provides a bind helper for an already inflated view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton;

public abstract class FragmentMastereqSaveLoadBinding extends ViewDataBinding {
  @NonNull
  public final View actionButton;

  @NonNull
  public final FrameLayout buttonBar;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView presetList;

  @NonNull
  public final UIButton saveButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass shown passes 0.
   */
  protected FragmentMastereqSaveLoadBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionButton, FrameLayout buttonBar, View divider, View footerView, RecyclerView presetList, UIButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.buttonBar = buttonBar;
    this.divider = divider;
    this.footerView = footerView;
    this.presetList = presetList;
    this.saveButton = saveButton;
  }

  /**
   * Uses the default binding component and the fragment_mastereq_save_load layout id, then casts
   * the found binding to this class.
   */
  public static FragmentMastereqSaveLoadBinding bind(@NonNull View view) {
    return (FragmentMastereqSaveLoadBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_mastereq_save_load);
  }
}
