/*
 * Holds typed references to every view of the metronome layout, so callers reach its switches,
 * sliders, labels and buttons without looking them up by id. A subclass passes the views, already
 * resolved and cast, to the protected constructor, which stores each one in a final field once;
 * the references never change after construction. The static bind method attaches to an already
 * inflated fragment_metronome view through the base binding machinery, which picks the
 * implementation and returns it as this abstract type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch;

/**
 * Abstract because it only declares the view fields; the subclass chooses the views that fill them
 * and keeps the dirty-flag and rebind bookkeeping.
 */
public abstract class FragmentMetronomeBinding extends ViewDataBinding {
  /**
   * Each field keeps its declared view type; the ones typed as plain View (layouts, rows,
   * dividers, the control area) expose no widget API, so callers needing more must cast.
   */
  @NonNull
  public final View accentLayout;

  @NonNull
  public final LinearLayout accentRow;

  @NonNull
  public final UISwitch bassSw;

  @NonNull
  public final TextView beatLabel;

  @NonNull
  public final View beatLayout;

  @NonNull
  public final TextView beatPickerOpenButton;

  @NonNull
  public final UISwitch bellOnOffSw;

  @NonNull
  public final TextView countInLabel;

  @NonNull
  public final View countInLayout;

  @NonNull
  public final UISwitch endingSw;

  @NonNull
  public final UISwitch introSw;

  @NonNull
  public final ImageView minusButton;

  /**
   * playButton is a UIImageView, while minusButton and plusButton are plain ImageViews.
   */
  @NonNull
  public final UIImageView playButton;

  @NonNull
  public final View playDivider;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView presetLabel;

  @NonNull
  public final CustomSliderView presetSlider;

  @NonNull
  public final TextView presetValueLabel;

  @NonNull
  public final UISwitch recRhythmSw;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final TextView sliderValueLabel;

  @NonNull
  public final TextView soundLabel;

  @NonNull
  public final TextView subdivisionLabel;

  @NonNull
  public final View subdivisionLayout;

  @NonNull
  public final View syncLayout;

  @NonNull
  public final UISwitch syncSw;

  @NonNull
  public final UIButton tapTempoButton;

  @NonNull
  public final View tempoControlArea;

  @NonNull
  public final TextView tempoLabel;

  @NonNull
  public final View tempoLayout;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final CustomSliderView volumeSlider;

  @NonNull
  public final View volumeSliderRow;

  @NonNull
  public final View sliderRow;

  @NonNull
  public final View volumeLayout;

  /**
   * Parameters come in the same order as the fields are declared, and the subclass's cast list
   * must match them position by position. Adding or reordering a view means changing this
   * signature and that call together. The first three arguments go straight to the base class.
   */
  protected FragmentMetronomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View accentLayout, LinearLayout accentRow, UISwitch bassSw, TextView beatLabel, View beatLayout, TextView beatPickerOpenButton, UISwitch bellOnOffSw, TextView countInLabel, View countInLayout, UISwitch endingSw, UISwitch introSw, ImageView minusButton, UIImageView playButton, View playDivider, ImageView plusButton, TextView presetLabel, CustomSliderView presetSlider, TextView presetValueLabel, UISwitch recRhythmSw, ScrollView scrollView, TextView settingsLabel, TextView sliderValueLabel, TextView soundLabel, TextView subdivisionLabel, View subdivisionLayout, View syncLayout, UISwitch syncSw, UIButton tapTempoButton, View tempoControlArea, TextView tempoLabel, View tempoLayout, TextView volumeLabel, CustomSliderView volumeSlider, View volumeSliderRow, View sliderRow, View volumeLayout) {
    // The base constructor runs first and records the root view and the observer slots, sized by
    // _localFieldCount, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accentLayout = accentLayout;
    this.accentRow = accentRow;
    this.bassSw = bassSw;
    this.beatLabel = beatLabel;
    this.beatLayout = beatLayout;
    this.beatPickerOpenButton = beatPickerOpenButton;
    this.bellOnOffSw = bellOnOffSw;
    this.countInLabel = countInLabel;
    this.countInLayout = countInLayout;
    this.endingSw = endingSw;
    this.introSw = introSw;
    this.minusButton = minusButton;
    this.playButton = playButton;
    this.playDivider = playDivider;
    this.plusButton = plusButton;
    this.presetLabel = presetLabel;
    this.presetSlider = presetSlider;
    this.presetValueLabel = presetValueLabel;
    this.recRhythmSw = recRhythmSw;
    this.scrollView = scrollView;
    this.settingsLabel = settingsLabel;
    this.sliderValueLabel = sliderValueLabel;
    this.soundLabel = soundLabel;
    this.subdivisionLabel = subdivisionLabel;
    this.subdivisionLayout = subdivisionLayout;
    this.syncLayout = syncLayout;
    this.syncSw = syncSw;
    this.tapTempoButton = tapTempoButton;
    this.tempoControlArea = tempoControlArea;
    this.tempoLabel = tempoLabel;
    this.tempoLayout = tempoLayout;
    this.volumeLabel = volumeLabel;
    this.volumeSlider = volumeSlider;
    this.volumeSliderRow = volumeSliderRow;
    this.sliderRow = sliderRow;
    this.volumeLayout = volumeLayout;
  }

  /**
   * Uses the default binding component held by DataBindingUtil, and the cast relies on the view
   * having been inflated from fragment_metronome, whose binding extends this class.
   */
  public static FragmentMetronomeBinding bind(@NonNull View view) {
    return (FragmentMetronomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_metronome);
  }
}
