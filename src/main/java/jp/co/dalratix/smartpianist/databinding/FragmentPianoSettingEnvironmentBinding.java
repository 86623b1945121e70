package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

/**
 * View references for the environment setting screen. Every field is final and set once.
 */
public abstract class FragmentPianoSettingEnvironmentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView sliderLabel;

  @NonNull
  public final CustomSliderView sliderView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView firstOptionImage;

  @NonNull
  public final Button firstOptionButton;

  @NonNull
  public final ImageView secondOptionImage;

  @NonNull
  public final Button secondOptionButton;

  @NonNull
  public final ImageView firstPreviewImage;

  @NonNull
  public final ImageView secondPreviewImage;

  @NonNull
  public final TextView previewText;

  /**
   * The parameter order must match the positional casts in the Impl constructor. Four ImageViews
   * and two Buttons sit close together here, so swapping same-typed arguments still compiles but
   * binds the wrong view. firstOptionLayout and secondOptionLayout are accepted but not kept as
   * fields.
   */
  public FragmentPianoSettingEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, TextView sliderLabel,
      CustomSliderView sliderView, TextView titleText, ImageView iconImage, View separator,
      ImageView firstOptionImage, Button firstOptionButton, LinearLayout firstOptionLayout,
      ImageView secondOptionImage, Button secondOptionButton, LinearLayout secondOptionLayout,
      ImageView firstPreviewImage, ImageView secondPreviewImage, TextView previewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.sliderLabel = sliderLabel;
    this.sliderView = sliderView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.separator = separator;
    this.firstOptionImage = firstOptionImage;
    this.firstOptionButton = firstOptionButton;
    this.secondOptionImage = secondOptionImage;
    this.secondOptionButton = secondOptionButton;
    this.firstPreviewImage = firstPreviewImage;
    this.secondPreviewImage = secondPreviewImage;
    this.previewText = previewText;
  }
}
