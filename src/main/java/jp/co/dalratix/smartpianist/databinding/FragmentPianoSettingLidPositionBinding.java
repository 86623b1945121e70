package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;

/**
 * View references for the lid position screen. Every field is final and set once in the
 * constructor.
 */
public abstract class FragmentPianoSettingLidPositionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView firstLidImage;

  @NonNull
  public final ImageView secondLidImage;

  @NonNull
  public final FrameLayout lidImageContainer;

  @NonNull
  public final SegmentedControlButton firstPositionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SegmentedControlButton secondPositionButton;

  @NonNull
  public final RadioGroup positionRadioGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final SegmentedControlButton thirdPositionButton;

  /**
   * The parameter order must match the positional casts in the Impl constructor. The three
   * SegmentedControlButtons and the two lid ImageViews share types, so swapping any pair still
   * compiles but binds the wrong view. Every parameter is stored.
   */
  public FragmentPianoSettingLidPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstLidImage, ImageView secondLidImage,
      FrameLayout lidImageContainer, SegmentedControlButton firstPositionButton,
      TextView titleText, ImageView iconImage, SegmentedControlButton secondPositionButton,
      RadioGroup positionRadioGroup, View separator, SegmentedControlButton thirdPositionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLidImage = firstLidImage;
    this.secondLidImage = secondLidImage;
    this.lidImageContainer = lidImageContainer;
    this.firstPositionButton = firstPositionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondPositionButton = secondPositionButton;
    this.positionRadioGroup = positionRadioGroup;
    this.separator = separator;
    this.thirdPositionButton = thirdPositionButton;
  }
}
