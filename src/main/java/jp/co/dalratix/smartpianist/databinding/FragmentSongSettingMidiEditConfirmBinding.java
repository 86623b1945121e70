/*
 * Holds typed references to the eight views of the MIDI edit confirm layout, which subclasses find
 * in the inflated view tree and pass up through the constructor. A static bind attaches a binding
 * to a view that is already inflated. After the base class records the component, the root and the
 * observed field count, each constructor argument is stored in its matching final field.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public abstract class FragmentSongSettingMidiEditConfirmBinding extends ViewDataBinding {
  /**
   * No observable fields are tracked, so no change listeners are ever registered for this layout.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AutoTextSizeTextView titleLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText textSongName;

  @NonNull
  public final UIImageView playButton;

  @NonNull
  public final CustomSliderView slider;

  @NonNull
  public final Button saveButton;

  /**
   * The arguments must arrive in this fixed order, which matches the subclasses' casts. The first
   * Button becomes cancelButton and the last becomes saveButton, so swapping their positions swaps
   * the two buttons.
   */
  public FragmentSongSettingMidiEditConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, Button button, AutoTextSizeTextView textView,
      FrameLayout frameLayout, EditText editText, UIImageView uiImageView,
      CustomSliderView sliderView, Button secondButton) {
    super( _bindingComponent, _root, _localFieldCount);
    this.closeButton = imageView;
    this.cancelButton = button;
    this.titleLabel = textView;
    this.frameLayout = frameLayout;
    this.textSongName = editText;
    this.playButton = uiImageView;
    this.slider = sliderView;
    this.saveButton = secondButton;
  }

  /**
   * Gets the binding for an existing view from the default component and this layout id. The cast
   * assumes the returned binding is a subclass of this type.
   */
  public static FragmentSongSettingMidiEditConfirmBinding bind(@NonNull View view) {
    return (FragmentSongSettingMidiEditConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_confirm);
  }
}
