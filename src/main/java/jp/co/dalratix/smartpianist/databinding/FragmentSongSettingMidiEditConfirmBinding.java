package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

/**
 * Holds the views of the MIDI edit confirm layout. Each field is final and set once in the
 * constructor, so it points at the same view for the life of the binding.
 */
public abstract class FragmentSongSettingMidiEditConfirmBinding extends ViewDataBinding {
  /**
   * No observable fields, so no change listeners are registered for this layout.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final AutoTextSizeTextView textView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final UIImageView uiImageView;

  @NonNull
  public final CustomSliderView sliderView;

  @NonNull
  public final Button secondButton;

  /**
   * Arguments come in the order the subclasses choose. Swapping the two Button arguments still
   * compiles but silently exchanges button and secondButton.
   */
  public FragmentSongSettingMidiEditConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, Button button, AutoTextSizeTextView textView,
      FrameLayout frameLayout, EditText editText, UIImageView uiImageView,
      CustomSliderView sliderView, Button secondButton) {
    super( _bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.button = button;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.editText = editText;
    this.uiImageView = uiImageView;
    this.sliderView = sliderView;
    this.secondButton = secondButton;
  }
}
