/*
 * Gives typed access to the value text and the custom volume slider of the style main-volume
 * layout. A subclass supplies both through the protected constructor, and bind attaches a binding
 * to an already inflated view of fragment_style_main_volume.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class FragmentStyleMainVolumeBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final CustomSliderView volumeSlider;

  protected FragmentStyleMainVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, CustomSliderView volumeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.volumeSlider = volumeSlider;
  }

  /**
   * The cast relies on the binding found for this layout id being of this type.
   */
  public static FragmentStyleMainVolumeBinding bind(@NonNull View view) {
    return (FragmentStyleMainVolumeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_volume);
  }
}
