/*
 * Gives typed access to the lid position setting screen: two images inside a container, a radio
 * group of three segmented buttons, a title, an icon and a separator. A subclass supplies the
 * views in constructor order, and the constructor stores each one under a field whose name may
 * differ from its parameter. bind wraps an already inflated view of this layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;

/**
 * Abstract; an instance comes from a subclass or from bind.
 */
public abstract class FragmentPianoSettingLidPositionBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageView carouselImageView1;

  @NonNull
  public final ImageView carouselImageView2;

  @NonNull
  public final FrameLayout carouselLayout;

  @NonNull
  public final SegmentedControlButton firstPositionButton;

  @NonNull
  public final TextView positionLabel;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final SegmentedControlButton secondPositionButton;

  @NonNull
  public final RadioGroup lidSegmentedControl;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SegmentedControlButton thirdPositionButton;

  /**
   * Every argument is stored. Parameter and field names differ in places, so the assignments are
   * the guide: titleText becomes positionLabel, iconImage becomes positionIcon, positionRadioGroup
   * becomes lidSegmentedControl and separator becomes dividerView.
   */
  public FragmentPianoSettingLidPositionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstLidImage, ImageView secondLidImage,
      FrameLayout lidImageContainer, SegmentedControlButton firstPositionButton,
      TextView titleText, ImageView iconImage, SegmentedControlButton secondPositionButton,
      RadioGroup positionRadioGroup, View separator, SegmentedControlButton thirdPositionButton) {
    // The superclass must receive the component, the root and the observable field count before
    // the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // firstLidImage and secondLidImage become carouselImageView1 and carouselImageView2, and their
    // container becomes carouselLayout.
    this.carouselImageView1 = firstLidImage;
    this.carouselImageView2 = secondLidImage;
    this.carouselLayout = lidImageContainer;
    this.firstPositionButton = firstPositionButton;
    this.positionLabel = titleText;
    this.positionIcon = iconImage;
    this.secondPositionButton = secondPositionButton;
    this.lidSegmentedControl = positionRadioGroup;
    this.dividerView = separator;
    this.thirdPositionButton = thirdPositionButton;
  }

  /**
   * Binds a view inflated from the lid position layout using the default component, then casts the
   * result to this type.
   */
  public static FragmentPianoSettingLidPositionBinding bind(@NonNull View view) {
    return (FragmentPianoSettingLidPositionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_lid_position);
  }
}
