/*
 * Holds typed references to the views of the per-key piano setting screen, so callers can reach
 * them without looking up IDs. A concrete subclass gathers the layout's views and passes each one
 * into the constructor, which keeps a subset of them in public final fields. The static bind
 * method turns an already inflated view of this layout into an instance. No variables or
 * observable fields are declared, so any change to these views is made directly by the code that
 * holds the binding.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UISwitch;
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting.EachKeyKeyboardView;
import jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting.EachKeyValueGraph;

/**
 * Abstract, so instances come only from a subclass that knows where the layout's views sit;
 * callers get one through bind.
 */
public abstract class FragmentPianoSettingEachKeySettingBinding extends ViewDataBinding {
  /**
   * Starting flag value exposed with the binding; nothing in this class reads it.
   */
  public static final int DEFAULT_FLAGS = 0;

  @NonNull
  public final TextView captionLabel;

  @NonNull
  public final AutoTextSizeTextView switchLabel;

  @NonNull
  public final UISwitch settingSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton prevKeyButton;

  @NonNull
  public final ImageButton nextKeyButton;

  @NonNull
  public final TextView keyNameLabel;

  @NonNull
  public final EachKeyValueGraph keyValueGraph;

  @NonNull
  public final EachKeyKeyboardView keyboardView;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TextView endLabel;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RadioGroup segmentedGroup;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final CustomSliderView valueSlider;

  /**
   * Takes every view the layout exposes in a fixed order, and subclasses must match that order
   * argument for argument; a different order would put views in the wrong fields. Only the views
   * that have a field here are kept.
   */
  public FragmentPianoSettingEachKeySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View captionBackground, TextView captionLabel,
      AutoTextSizeTextView switchLabel, UISwitch settingSwitch, FrameLayout graphFrame,
      TextView titleText, ImageButton prevKeyButton, ImageButton nextKeyButton,
      TextView keyNameLabel, ConstraintLayout graphContainer, EachKeyValueGraph keyValueGraph,
      EachKeyKeyboardView keyboardView, TextView startLabel, TextView endLabel, View separator,
      LinearLayout rootLayout, Guideline firstGuideline, Guideline secondGuideline,
      Guideline thirdGuideline, Button resetButton, RadioGroup segmentedGroup,
      SegmentedControlButton firstSegmentButton, SegmentedControlButton secondSegmentButton,
      TextView valueLabel, ImageButton decrementButton, ImageButton incrementButton,
      TextView valueText, CustomSliderView valueSlider) {
    // The superclass must receive the binding component, the root and the count of observable
    // fields before any field is set; the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionLabel = captionLabel;
    this.switchLabel = switchLabel;
    this.settingSwitch = settingSwitch;
    this.titleText = titleText;
    this.prevKeyButton = prevKeyButton;
    this.nextKeyButton = nextKeyButton;
    this.keyNameLabel = keyNameLabel;
    this.keyValueGraph = keyValueGraph;
    this.keyboardView = keyboardView;
    this.startLabel = startLabel;
    this.endLabel = endLabel;
    this.separator = separator;
    this.rootLayout = rootLayout;
    this.resetButton = resetButton;
    this.segmentedGroup = segmentedGroup;
    this.valueLabel = valueLabel;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.valueText = valueText;
    this.valueSlider = valueSlider;
  }

  /**
   * Gets the default binding component, binds the given view against this layout's resource and
   * casts the result; the cast holds only when the view was inflated from that layout.
   */
  public static FragmentPianoSettingEachKeySettingBinding bind(@NonNull View view) {
    return (FragmentPianoSettingEachKeySettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_each_key_setting);
  }
}
