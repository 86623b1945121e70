/*
 * Holds final references to the six views of the brightness setting layout. A subclass passes them
 * into the constructor once, and they are never reassigned. bind resolves the binding for an
 * existing view through ViewDataBinding.bind and casts it to this type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class FragmentPianoSettingBrightnessBinding extends ViewDataBinding {
  public static final int defaultIndex;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final CustomSliderView brightnessSlider;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final View dividerLayout;

  @NonNull
  public final ImageView previewIcon;

  static {
     defaultIndex = 0;
   }

   /**
    * Views arrive by position. The divider parameter is stored as dividerLayout, and the other
    * five go to fields of the same name. Three parameters are TextViews, so the subclass's
    * argument order is the only thing that keeps them apart.
    */
   public FragmentPianoSettingBrightnessBinding(Object _bindingComponent, View _root,
    int _localFieldCount, TextView valueLabel, CustomSliderView brightnessSlider, TextView minLabel,
    TextView maxLabel, View divider, ImageView previewIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueLabel = valueLabel;
    this.brightnessSlider = brightnessSlider;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.dividerLayout = divider;
    this.previewIcon = previewIcon;
  }

  public static FragmentPianoSettingBrightnessBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (FragmentPianoSettingBrightnessBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_brightness);
  }
}
