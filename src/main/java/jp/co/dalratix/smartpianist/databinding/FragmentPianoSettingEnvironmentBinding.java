/*
 * Exposes typed views of the piano environment setting screen. A subclass passes the layout's
 * views into the constructor, which keeps some of them under field names that differ from the
 * parameter names. bind wraps an already inflated view of this layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

/**
 * Abstract; instances come from a concrete subclass or from bind.
 */
public abstract class FragmentPianoSettingEnvironmentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CustomSliderView sliderView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView topIconImage;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final ImageView reverbImageView1;

  @NonNull
  public final ImageView reverbImageView2;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout bgCarouselLayout;

  /**
   * The assignments below, not the names, decide which view each field holds: captionText receives
   * sliderLabel, rightButton receives firstOptionButton, arrowImage receives secondOptionImage,
   * leftButton receives secondOptionButton and valueText receives previewText.
   */
  public FragmentPianoSettingEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, TextView sliderLabel,
      CustomSliderView sliderView, TextView titleText, ImageView iconImage, View separator,
      ImageView firstOptionImage, Button firstOptionButton, LinearLayout firstOptionLayout,
      ImageView secondOptionImage, Button secondOptionButton, LinearLayout secondOptionLayout,
      ImageView firstPreviewImage, ImageView secondPreviewImage, TextView previewText) {
    super(_bindingComponent, _root, _localFieldCount);
    // bgCarouselLayout takes the firstOptionLayout argument. Each line writes a distinct final
    // field, so the order of these assignments has no effect.
    this.bgCarouselLayout = firstOptionLayout;
    this.frameContainer = frameContainer;
    this.captionText = sliderLabel;
    this.sliderView = sliderView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.separator = separator;
    this.topIconImage = firstOptionImage;
    this.rightButton = firstOptionButton;
    this.arrowImage = secondOptionImage;
    this.leftButton = secondOptionButton;
    this.reverbImageView1 = firstPreviewImage;
    this.reverbImageView2 = secondPreviewImage;
    this.valueText = previewText;
  }

  /**
   * Binds an already inflated view with the default component and casts it; the view must come
   * from the environment layout.
   */
  public static FragmentPianoSettingEnvironmentBinding bind(@NonNull View view) {
    return (FragmentPianoSettingEnvironmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_environment);
  }
}
