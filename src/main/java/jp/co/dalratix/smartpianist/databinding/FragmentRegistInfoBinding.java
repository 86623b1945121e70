package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.ImageToggleButton;

/**
 * Base binding for the registration info screen. Every view field is final and set once in the
 * constructor, and no variables are bound.
 */
public abstract class FragmentRegistInfoBinding extends ViewDataBinding {
  /**
   * Always 0. It is assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView bodyDescription;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AutoTextSizeTextView bodyUserIdText;

  @NonNull
  public final TextView bodyUserId;

  @NonNull
  public final AutoTextSizeTextView bodyValidDateText;

  @NonNull
  public final TextView bodyValidDate;

  @NonNull
  public final AutoTextSizeTextView bodyLicenseKeyText;

  @NonNull
  public final TextView bodyLicenseKey;

  @NonNull
  public final RadioGroup cancellationRadioGroup;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ImageToggleButton footerCancell01;

  @NonNull
  public final TextView footerCancell01Title;

  @NonNull
  public final ImageToggleButton footerCancell02;

  @NonNull
  public final AutoTextSizeTextView footerCancellDescriptionText;

  @NonNull
  public final TextView footerCancellTextTitle;

  @NonNull
  public final ImageToggleButton footerCancell03;

  @NonNull
  public final LinearLayout footerDescriptionText;

  @NonNull
  public final TextView footerDescriptionTextTitle;

  @NonNull
  public final AutoTextSizeTextView footerDescriptionText02;

  @NonNull
  public final TextView footerDescriptionTextTitle02;

  @NonNull
  public final ImageToggleButton footerDescriptionToggleButton;

  @NonNull
  public final TextView footerDescriptionToggleButtonText;

  static {
    DEFAULT_VALUE = 0;
  }

    /**
     * Arguments are matched by position, not by name. The subclass passes bindings slots in
     * exactly this order, so adding, removing or moving a parameter shifts every later view. The
     * result is either a failed cast or fields holding the wrong view.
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
        LinearLayout footerDescriptionText, TextView footerDescriptionTextTitle,
        AutoTextSizeTextView footerDescriptionText02, TextView footerDescriptionTextTitle02,
        ImageToggleButton footerDescriptionToggleButton,
        TextView footerDescriptionToggleButtonText) {
        // The base constructor runs before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Nothing here checks for null. The NonNull annotations rely on the caller passing real
        // views.
        this.bodyDescription = bodyDescription;
        this.rootLayout = rootLayout;
        this.content = content;
        this.bodyUserIdText = bodyUserIdText;
        this.bodyUserId = bodyUserId;
        this.bodyValidDateText = bodyValidDateText;
        this.bodyValidDate = bodyValidDate;
        this.bodyLicenseKeyText = bodyLicenseKeyText;
        this.bodyLicenseKey = bodyLicenseKey;
        this.cancellationRadioGroup = cancellationRadioGroup;
        this.headerLine = headerLine;
        this.footerCancell01 = footerCancell01;
        this.footerCancell01Title = footerCancell01Title;
        this.footerCancell02 = footerCancell02;
        this.footerCancellDescriptionText = footerCancellDescriptionText;
        this.footerCancellTextTitle = footerCancellTextTitle;
        this.footerCancell03 = footerCancell03;
        this.footerDescriptionText = footerDescriptionText;
        this.footerDescriptionTextTitle = footerDescriptionTextTitle;
        this.footerDescriptionText02 = footerDescriptionText02;
        this.footerDescriptionTextTitle02 = footerDescriptionTextTitle02;
        this.footerDescriptionToggleButton = footerDescriptionToggleButton;
        this.footerDescriptionToggleButtonText = footerDescriptionToggleButtonText;
    }
}
