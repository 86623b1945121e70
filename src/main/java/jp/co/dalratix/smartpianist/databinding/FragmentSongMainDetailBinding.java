/*
 * Holds the views of the song-detail layout: a tab bar with three tab buttons, two frame
 * containers, a navigation bar and a progress bar. A subclass passes them in, and bind wraps an
 * inflated root of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITabBar;

public abstract class FragmentSongMainDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextImageButton scoreTabItem;

  @NonNull
  public final TextImageButton chordTabItem;

  @NonNull
  public final UITabBar menuTabBar;

  @NonNull
  public final View navigationBar;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextImageButton lyricTabItem;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The constructor renames its arguments. firstButton, secondButton and thirdButton become
   * scoreTabItem, chordTabItem and lyricTabItem, tabBar becomes menuTabBar, and dividerView
   * becomes navigationBar. Callers must pass views in parameter order, which differs from the
   * field order.
   */
  public FragmentSongMainDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextImageButton firstButton, TextImageButton secondButton,
      FrameLayout frameLayout, UITabBar tabBar, View dividerView, FrameLayout frameLayout2,
      TextImageButton thirdButton, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.scoreTabItem = firstButton;
    this.chordTabItem = secondButton;
    this.menuTabBar = tabBar;
    this.navigationBar = dividerView;
    this.frameLayout2 = frameLayout2;
    this.lyricTabItem = thirdButton;
  }

  /**
   * Finds the binding for this layout id with the default component. The view must be that
   * layout's root.
   */
  public static FragmentSongMainDetailBinding bind(@NonNull View view) {
    return (FragmentSongMainDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_detail);
  }
}
