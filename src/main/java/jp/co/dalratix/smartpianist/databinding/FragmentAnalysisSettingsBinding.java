/*
 * Exposes the controls of the analysis settings screen as typed final fields shared by a portrait
 * and a landscape subclass: segmented buttons, image buttons, plain buttons, radio groups, button
 * rows and labels. Each subclass resolves its own layout's views and passes them by position to
 * the single constructor. The four TextView fields marked @Nullable are null when the landscape
 * subclass builds the binding, so readers must check them. bind attaches to a view already
 * inflated from fragment_analysis_settings.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton;

public abstract class FragmentAnalysisSettingsBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final SegmentedControlButton leftSegmentButton;

  @NonNull
  public final ImageButton leftImageButton;

  @NonNull
  public final SegmentedControlButton centerSegmentButton;

  /**
   * Filled from label90; the landscape subclass passes null here, while the portrait one passes
   * slot 33.
   */
  @Nullable
  public final TextView titleLabel;

  @NonNull
  public final Button firstActionButton;

  @NonNull
  public final Button secondActionButton;

  @NonNull
  public final Button thirdActionButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final SegmentedControlButton rightSegmentButton;

  @NonNull
  public final ImageButton rightImageButton;

  @NonNull
  public final SegmentedControlButton rightCenterSegmentButton;

  @NonNull
  public final Button fourthActionButton;

  /**
   * Filled from edit60; null in landscape, slot 43 in portrait.
   */
  @Nullable
  public final TextView secondLabel;

  @NonNull
  public final SegmentedControlButton sectionSegmentButton;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final SegmentedControlButton modeSegmentButton;

  @NonNull
  public final SegmentedControlButton modeSegmentButton2;

  @NonNull
  public final ImageButton modeImageButton;

  /**
   * Filled from label20; null in landscape, slot 17 in portrait.
   */
  @Nullable
  public final TextView modeLabel;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Button fifthActionButton;

  @NonNull
  public final Button sixthActionButton;

  @NonNull
  public final Button seventhActionButton;

  @NonNull
  public final LinearLayout secondButtonRow;

  @NonNull
  public final SegmentedControlButton tailSegmentButton;

  @NonNull
  public final SegmentedControlButton tailSegmentButton2;

  @NonNull
  public final ImageButton tailImageButton;

  /**
   * Filled from label10; null in landscape, slot 7 in portrait.
   */
  @Nullable
  public final TextView tailLabel;

  @NonNull
  public final SegmentedControlButton lastSegmentButton;

  @NonNull
  public final RadioGroup lastOptionGroup;

  /**
   * Takes the argument named root, which both subclasses fill from slot 1, not the layout's top
   * view at slot 0.
   */
  @NonNull
  public final LinearLayout lastButtonRow;

  /**
   * The 56 arguments after the field count are positional: 31 views are copied into fields and the
   * 25 Guideline arguments reach no field. For example, the eighth argument, lay20, becomes
   * buttonRow and the 56th, root, becomes lastButtonRow, so inserting or reordering a parameter
   * shifts every later field in both subclasses.
   */
  public FragmentAnalysisSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SegmentedControlButton lastChordRightPrev,
      ImageButton lastChordRightPrevImage, SegmentedControlButton lastChordRightPlay,
      TextView label90, Button lastChordRight0, Button b0,
      Button lastChordRight7, LinearLayout lay20, Guideline left0,
      Guideline right0, Guideline left10, Guideline right10, Guideline left20,
      Guideline right20, Guideline left30, Guideline right60, Guideline left40,
      Guideline right50, Guideline leftL0, Guideline rightL0, Guideline vGL1,
      Guideline vGL2, Guideline vGL3, Guideline vGLL0,
      SegmentedControlButton lastChordRightEdit, ImageButton lastChordRightEditImage,
      SegmentedControlButton lastChordRightNext, Button lastChordRightDone,
      TextView edit60, SegmentedControlButton s10, TextView label60,
      SegmentedControlButton nrtMode, SegmentedControlButton metronomeVol,
      ImageButton metronomeVolImage, TextView label20,
      RadioGroup metronomeOption, Button lastChordRight1, Button lastChordRight2,
      Button lastChordRight3, LinearLayout lay30,
      SegmentedControlButton lastChordRightTabEnd, SegmentedControlButton lastChordRightTabDis,
      ImageButton lastChordRightTabDisImage, TextView label10,
      SegmentedControlButton lastChordSumi, RadioGroup lastChordSection,
      Guideline left1, Guideline right1, Guideline left11, Guideline right11,
      Guideline left2, Guideline right2, Guideline left21, Guideline right51,
      Guideline left31, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field order follows argument order, so each assignment here must match the position a
    // subclass casts for it.
    this.leftSegmentButton = lastChordRightPrev;
    this.leftImageButton = lastChordRightPrevImage;
    this.centerSegmentButton = lastChordRightPlay;
    this.titleLabel = label90;
    this.firstActionButton = lastChordRight0;
    this.secondActionButton = b0;
    this.thirdActionButton = lastChordRight7;
    this.buttonRow = lay20;
    // Resumes after the 16 Guideline arguments that sit between lay20 and lastChordRightEdit.
    this.rightSegmentButton = lastChordRightEdit;
    this.rightImageButton = lastChordRightEditImage;
    this.rightCenterSegmentButton = lastChordRightNext;
    this.fourthActionButton = lastChordRightDone;
    this.secondLabel = edit60;
    this.sectionSegmentButton = s10;
    this.thirdLabel = label60;
    this.modeSegmentButton = nrtMode;
    this.modeSegmentButton2 = metronomeVol;
    this.modeImageButton = metronomeVolImage;
    this.modeLabel = label20;
    // metronomeOption is the first RadioGroup argument; lastChordSection, the second, fills
    // lastOptionGroup below.
    this.optionGroup = metronomeOption;
    this.fifthActionButton = lastChordRight1;
    this.sixthActionButton = lastChordRight2;
    this.seventhActionButton = lastChordRight3;
    this.secondButtonRow = lay30;
    // Resumes after lay30; no Guideline lies between lay30 and lastChordRightTabEnd.
    this.tailSegmentButton = lastChordRightTabEnd;
    this.tailSegmentButton2 = lastChordRightTabDis;
    this.tailImageButton = lastChordRightTabDisImage;
    this.tailLabel = label10;
    this.lastSegmentButton = lastChordSumi;
    this.lastOptionGroup = lastChordSection;
    // This root is the last constructor argument, a LinearLayout, distinct from _root, the view
    // passed to ViewDataBinding.
    this.lastButtonRow = root;
  }

  /**
   * Uses the default binding component and the fragment_analysis_settings layout id, then narrows
   * the returned ViewDataBinding to this type; both subclasses extend it, so either satisfies the
   * cast.
   */
  public static FragmentAnalysisSettingsBinding bind(@NonNull View view) {
    return (FragmentAnalysisSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_analysis_settings);
  }
}
