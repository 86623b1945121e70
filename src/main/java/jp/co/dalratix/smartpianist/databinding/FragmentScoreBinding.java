/*
 * Declares the typed references to the six views of the fragment_score layout, plus a bind helper
 * for a view that is already inflated. A subclass passes the resolved views in the constructor's
 * order, and each one is kept in a final field whose name mostly differs from its parameter name.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView;

public abstract class FragmentScoreBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Holds the UIActivityIndicatorView passed as indicator.
   */
  @NonNull
  public final UIActivityIndicatorView noId;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button openButton;

  @NonNull
  public final ViewPager viewPager;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Arguments map as assigned below: frameScore to containerView, frameWaitAnim to
   * loadingIndicator, message to statusText and viewScore to viewPager.
   */
  public FragmentScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameScore, FrameLayout frameWaitAnim,
      UIActivityIndicatorView indicator, TextView message, Button openButton,
      ViewPager viewScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = frameScore;
    this.loadingIndicator = frameWaitAnim;
    this.noId = indicator;
    this.statusText = message;
    this.openButton = openButton;
    this.viewPager = viewScore;
  }

  /**
   * Binds view through the default component against the fragment_score layout; the cast needs a
   * view from that layout.
   */
  public static FragmentScoreBinding bind(@NonNull View view) {
    return (FragmentScoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_score);
  }
}
