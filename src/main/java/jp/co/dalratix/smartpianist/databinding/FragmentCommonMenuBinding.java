/*
 * Exposes the common menu's views as typed final fields that a subclass constructor fills once
 * from its bindings array. bind looks up the binding for an inflated view of the common menu
 * layout through the default component. There are no observable fields, so the class only carries
 * views and the static bind helper.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu.MetronomeButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

/**
 * Twenty-one views, all non-null. The Impl passes slots in constructor parameter order, which
 * differs from the field order.
 */
public abstract class FragmentCommonMenuBinding extends ViewDataBinding {
  /**
   * Stays 0 and matches the local field count the subclass passes, so no field listeners are set
   * up.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton stopButton;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final MetronomeButton metronomeButton;

  @NonNull
  public final TextView tempoLabel;

  @NonNull
  public final TextView measureLabel;

  @NonNull
  public final Space spacerLeft;

  @NonNull
  public final Space spacerRight;

  @NonNull
  public final LinearLayout leftSection;

  @NonNull
  public final LinearLayout centerSection;

  @NonNull
  public final LinearLayout rightSection;

  @NonNull
  public final LinearLayout trailingSection;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final AutoTextSizeTextView titleText;

  @NonNull
  public final UIImageView logoImage;

  @NonNull
  public final Space spacerCenter;

  /**
   * This field and the three after it are the views the subclass locates through R.id constants
   * rather than numeric keys. They come last in both the fields and the parameters.
   */
  @NonNull
  public final ImageButton recStopButtonType2;

  @NonNull
  public final TextView recTimeLabelType1;

  @NonNull
  public final TextView recTimeLabelType2;

  @NonNull
  public final LinearLayout notRecordingView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters run in a different order from the fields: metronomeButton is second here but fifth
   * among the fields, and logoImage is seventh here. A subclass must pass views by parameter
   * position. Swapping two arguments of the same type, such as the three Space views or the five
   * ImageButton views, would compile and still assign the wrong view.
   */
  public FragmentCommonMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton settingsButton, MetronomeButton metronomeButton, LinearLayout leftSection,
      AutoTextSizeTextView titleText, LinearLayout centerSection, LinearLayout rightSection,
      UIImageView logoImage, LinearLayout trailingSection, ImageButton playButton,
      ImageButton stopButton, ImageButton recordButton, TextView tempoLabel, TextView measureLabel,
      ImageButton helpButton, Space spacerLeft, Space spacerCenter, Space spacerRight,
      ImageButton recStopButtonType2, TextView recTimeLabelType1, TextView recTimeLabelType2,
      LinearLayout notRecordingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsButton = settingsButton;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.recordButton = recordButton;
    this.metronomeButton = metronomeButton;
    this.tempoLabel = tempoLabel;
    this.measureLabel = measureLabel;
    this.spacerLeft = spacerLeft;
    this.spacerRight = spacerRight;
    this.leftSection = leftSection;
    this.centerSection = centerSection;
    this.rightSection = rightSection;
    this.trailingSection = trailingSection;
    this.helpButton = helpButton;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.spacerCenter = spacerCenter;
    this.recStopButtonType2 = recStopButtonType2;
    this.recTimeLabelType1 = recTimeLabelType1;
    this.recTimeLabelType2 = recTimeLabelType2;
    this.notRecordingView = notRecordingView;
  }

  /**
   * Casts whatever ViewDataBinding.bind returns to this type, so the view must come from the
   * common menu layout.
   */
  public static FragmentCommonMenuBinding bind(@NonNull View view) {
    return (FragmentCommonMenuBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_common_menu);
  }
}
