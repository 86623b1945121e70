package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

/**
 * View references for the master tuning screen. Every field is final and set once, and no
 * variables are declared.
 */
public abstract class FragmentPianoSettingMasterTuningBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CustomSliderView tuningSlider;

  @NonNull
  public final TextView tuningValueText;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView iconImage;

  /**
   * Every parameter is stored. decrementButton and incrementButton share a type, so swapping them
   * in a caller still compiles but reverses the two buttons.
   */
  public FragmentPianoSettingMasterTuningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton decrementButton, TextView headerText,
      CustomSliderView tuningSlider, TextView tuningValueText, ImageButton incrementButton,
      View separator, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementButton = decrementButton;
    this.headerText = headerText;
    this.tuningSlider = tuningSlider;
    this.tuningValueText = tuningValueText;
    this.incrementButton = incrementButton;
    this.separator = separator;
    this.iconImage = iconImage;
  }
}
