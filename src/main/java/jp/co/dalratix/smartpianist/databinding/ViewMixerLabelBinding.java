/*
 * Holds the five views of a mixer label (a Button, a FrameLayout, an ImageView, a TextView and an
 * AutoTextSizeTextView) as public final fields that the constructor fills once.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;

public abstract class ViewMixerLabelBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout labelFrame;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final AutoTextSizeTextView reverbTitleLabel;

  /**
   * Parameter names differ from the field names: labelButton goes to button, labelText to label
   * and labelAutoText to reverbTitleLabel. Match arguments by position, not by name.
   */
  public ViewMixerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button labelButton, FrameLayout labelFrame, ImageView labelIcon, TextView labelText,
      AutoTextSizeTextView labelAutoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = labelButton;
    this.labelFrame = labelFrame;
    this.labelIcon = labelIcon;
    this.label = labelText;
    this.reverbTitleLabel = labelAutoText;
  }
}
