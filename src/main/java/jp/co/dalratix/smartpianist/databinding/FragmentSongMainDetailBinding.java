package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITabBar;

/**
 * Base type for the song main detail layout: three buttons, a tab bar, a divider and a second
 * frame.
 */
public abstract class FragmentSongMainDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextImageButton firstButton;

  @NonNull
  public final TextImageButton secondButton;

  @NonNull
  public final UITabBar tabBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextImageButton thirdButton;

  /**
   * Parameter order here fixes the order of the subclass's casts; reordering parameters means
   * reordering those casts.
   */
  public FragmentSongMainDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextImageButton firstButton, TextImageButton secondButton,
      FrameLayout frameLayout, UITabBar tabBar, View dividerView, FrameLayout frameLayout2,
      TextImageButton thirdButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.tabBar = tabBar;
    this.dividerView = dividerView;
    this.frameLayout2 = frameLayout2;
    this.thirdButton = thirdButton;
  }
}
