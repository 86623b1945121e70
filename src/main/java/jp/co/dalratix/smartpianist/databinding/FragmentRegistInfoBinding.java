/*
 * Declares the typed references to the 24 views of the fragment_regist_info layout, plus a bind
 * helper for a view that is already inflated. A subclass resolves the views and passes them in
 * constructor order, and the constructor stores each one in a final field. Most field names differ
 * from the matching parameter names, so the assignments in the constructor are the only reliable
 * guide to which view a field refers to. The fields never change after construction.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton;

public abstract class FragmentRegistInfoBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block; this class does not read it.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView valueLabel;

  /**
   * Receives the rootLayout argument, the only field whose name matches its parameter apart from
   * bodyLicenseKey, separatorView-style views aside.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AutoTextSizeTextView secondText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final AutoTextSizeTextView nameText;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final AutoTextSizeTextView valueText;

  @NonNull
  public final TextView bodyLicenseKey;

  /**
   * Receives the cancellationRadioGroup argument.
   */
  @NonNull
  public final RadioGroup mainappSegmentedcontrol;

  /**
   * Receives the headerLine argument.
   */
  @NonNull
  public final View divider;

  /**
   * The four ImageToggleButton fields are thirdToggle, secondToggle, firstToggle and fourthToggle,
   * taken in turn from footerCancell01, footerCancell02, footerCancell03 and
   * footerDescriptionToggleButton.
   */
  @NonNull
  public final ImageToggleButton thirdToggle;

  @NonNull
  public final TextView footerSubLabel;

  @NonNull
  public final ImageToggleButton secondToggle;

  @NonNull
  public final AutoTextSizeTextView footerText;

  /**
   * Receives footerCancellTextTitle.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageToggleButton firstToggle;

  @NonNull
  public final AutoTextSizeTextView descriptionText;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final AutoTextSizeTextView footerLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageToggleButton fourthToggle;

  @NonNull
  public final TextView firstToggleLabel;

  static {
    DEFAULT_VALUE = 0;
  }

    /**
     * Declared after the static block, but still a final field; the constructor fills it from
     * autoTextView before any other field.
     */
    @NonNull
    public final AutoTextSizeTextView fourthLabel;

    /**
     * There are 24 view parameters after the local field count. Each goes to the field named in
     * its assignment below, for example bodyDescription to valueLabel and bodyValidDateText to
     * nameText.
     */
    public FragmentRegistInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bodyDescription, RelativeLayout rootLayout, LinearLayout content,
        AutoTextSizeTextView bodyUserIdText, TextView bodyUserId,
        AutoTextSizeTextView bodyValidDateText, TextView bodyValidDate,
        AutoTextSizeTextView bodyLicenseKeyText, TextView bodyLicenseKey,
        RadioGroup cancellationRadioGroup, View headerLine,
        ImageToggleButton footerCancell01, TextView footerCancell01Title,
        AutoTextSizeTextView autoTextView,
        ImageToggleButton footerCancell02, AutoTextSizeTextView footerCancellDescriptionText,
        TextView footerCancellTextTitle, ImageToggleButton footerCancell03,
        AutoTextSizeTextView footerDescriptionText, TextView footerDescriptionTextTitle,
        AutoTextSizeTextView footerDescriptionText02, TextView footerDescriptionTextTitle02,
        ImageToggleButton footerDescriptionToggleButton,
        TextView footerDescriptionToggleButtonText) {
        // The base class is initialised first, before any of the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthLabel = autoTextView;
        this.valueLabel = bodyDescription;
        this.rootLayout = rootLayout;
        this.contentLayout = content;
        this.secondText = bodyUserIdText;
        this.secondLabel = bodyUserId;
        this.nameText = bodyValidDateText;
        this.styleLabel = bodyValidDate;
        this.valueText = bodyLicenseKeyText;
        this.bodyLicenseKey = bodyLicenseKey;
        this.mainappSegmentedcontrol = cancellationRadioGroup;
        this.divider = headerLine;
        this.thirdToggle = footerCancell01;
        this.footerSubLabel = footerCancell01Title;
        this.secondToggle = footerCancell02;
        this.footerText = footerCancellDescriptionText;
        this.titleText = footerCancellTextTitle;
        this.firstToggle = footerCancell03;
        this.descriptionText = footerDescriptionText;
        this.descriptionLabel = footerDescriptionTextTitle;
        this.footerLabel = footerDescriptionText02;
        this.nameLabel = footerDescriptionTextTitle02;
        this.fourthToggle = footerDescriptionToggleButton;
        this.firstToggleLabel = footerDescriptionToggleButtonText;
    }

  /**
   * Binds view with the default component against the fragment_regist_info layout; the cast relies
   * on the view having been inflated from that layout.
   */
  public static FragmentRegistInfoBinding bind(@NonNull View view) {
    return (FragmentRegistInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_regist_info);
  }
}
