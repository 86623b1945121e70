/*
 * Gives the half pedal point setting screen typed access to its title, value and hint texts, a
 * divider, an image and a custom slider. A subclass passes these views to the constructor once and
 * the final fields keep them, while bind() instead attaches to a view already inflated from the
 * half pedal point layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class FragmentPianoSettingHalfPedalPointBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View incDivider;

  @NonNull
  public final ImageView pointImage;

  @NonNull
  public final CustomSliderView halfPedalSlider;

  static {
    DEFAULT_INDEX = 0;
  }

  public FragmentPianoSettingHalfPedalPointBinding(Object bindingComponent, View root,
      int localFieldCount, TextView titleText, TextView valueText, TextView hintText, View divider,
      ImageView pointImage, CustomSliderView halfPedalSlider) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.hintText = hintText;
    // The divider is typed as a plain View, so callers get only View methods on incDivider unless
    // they cast it.
    this.incDivider = divider;
    this.pointImage = pointImage;
    this.halfPedalSlider = halfPedalSlider;
  }

  public static FragmentPianoSettingHalfPedalPointBinding bind(@NonNull View view) {
    return (FragmentPianoSettingHalfPedalPointBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_half_pedal_point);
  }
}
