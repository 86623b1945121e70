/*
 * Gives typed access to the master tuning screen: decrement and increment buttons around a slider,
 * a value label, a title, an icon and a divider. Besides the constructor used by subclasses,
 * inflate builds the layout and its binding in one call.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

/**
 * Abstract; instances come from a subclass or from inflate.
 */
public abstract class FragmentPianoSettingMasterTuningBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageButton decButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomSliderView sliderView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageButton incButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Every argument is kept, some under other names: decrementButton becomes decButton, headerText
   * becomes titleText, tuningSlider becomes sliderView, tuningValueText becomes valueText,
   * incrementButton becomes incButton and separator becomes dividerView.
   */
  public FragmentPianoSettingMasterTuningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton decrementButton, TextView headerText,
      CustomSliderView tuningSlider, TextView tuningValueText, ImageButton incrementButton,
      View separator, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decButton = decrementButton;
    this.titleText = headerText;
    this.sliderView = tuningSlider;
    this.valueText = tuningValueText;
    this.incButton = incrementButton;
    this.dividerView = separator;
    this.iconImage = iconImage;
  }

  /**
   * Inflates the master tuning layout with the given inflater and returns its binding. When
   * attachToRoot is true the new view is added to root; otherwise root, which may be null, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentPianoSettingMasterTuningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so the returned binding is built the same way as one
    // obtained through bind.
    return ViewDataBinding.<FragmentPianoSettingMasterTuningBinding>inflateInternal(inflater, jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_master_tuning, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
