/*
 * Exposes typed, final references to the eleven views of the song-setting audio-edit layout. These
 * include a waveform view, a volume slider, a custom slider, an activity indicator, a button, an
 * image view, three text views and two plain views. A subclass locates the views and passes them
 * in a fixed order through the protected constructor. The static bind attaches a binding to a view
 * already inflated from fragment_song_setting_audioedit.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView;
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform.WaveformView;

public abstract class FragmentSongSettingAudioeditBinding extends ViewDataBinding {
  @NonNull
  public final UIActivityIndicatorView activityIndicator;

  /**
   * Typed only as View, so any widget-specific use of this field or the next needs a cast.
   */
  @NonNull
  public final View audioeditWaveformArea;

  @NonNull
  public final View audioeditWaveformFrameArea;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomSliderView sliderView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final VolumeSlider volumeSlider;

  @NonNull
  public final WaveformView waveformView;

  /**
   * Each parameter after the first three is stored by position into the field of the same name. A
   * subclass must therefore pass its views in exactly this order.
   */
  protected FragmentSongSettingAudioeditBinding(Object _bindingComponent, View _root, int _localFieldCount, UIActivityIndicatorView activityIndicator, View audioeditWaveformArea, View audioeditWaveformFrameArea, Button button, ImageView imageView, CustomSliderView sliderView, TextView textView1, TextView textView2, TextView textView3, VolumeSlider volumeSlider, WaveformView waveformView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIndicator = activityIndicator;
    this.audioeditWaveformArea = audioeditWaveformArea;
    this.audioeditWaveformFrameArea = audioeditWaveformFrameArea;
    this.button = button;
    this.imageView = imageView;
    this.sliderView = sliderView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.volumeSlider = volumeSlider;
    this.waveformView = waveformView;
  }

  /**
   * The cast relies on the binding found for fragment_song_setting_audioedit being of this type.
   */
  public static FragmentSongSettingAudioeditBinding bind(@NonNull View view) {
    return (FragmentSongSettingAudioeditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_audioedit);
  }
}
