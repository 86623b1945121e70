/*
 * Keeps final references to the views of the serial-check layout. A subclass passes twelve views
 * to the constructor, which stores the ones it has fields for. bind resolves the binding of an
 * existing view through ViewDataBinding.bind with the default component and this layout's id.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPdfScoreSerialCheckerBinding extends ViewDataBinding {
  public static final int defaultIndex;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final EditText serialInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button closeButton;

  static {
     defaultIndex = 0;
   }

   /**
    * Arguments match by position, so the subclass must pass them in exactly this order. The two
    * ConstraintLayout parameters share a type, as do the five TextViews and the three Buttons, so
    * swapping two of them would compile but bind the wrong view.
    */
   public FragmentPdfScoreSerialCheckerBinding(Object _bindingComponent, View _root,
    int _localFieldCount, ConstraintLayout outerLayout, Button submitButton,
    ConstraintLayout rootLayout, FrameLayout progressContainer, TextView titleText,
    TextView subtitleText, Button checkButton, TextView resultText, EditText serialInput,
    ImageView alertImage, TextView errorText, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);

    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.progressContainer = progressContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.checkButton = checkButton;
    this.resultText = resultText;
    this.serialInput = serialInput;
    this.errorText = errorText;
    this.closeButton = closeButton;

  }

  /**
   * The cast throws ClassCastException if the binding built for the view is not of this type.
   */
  public static FragmentPdfScoreSerialCheckerBinding bind(@NonNull View view) {
    return (FragmentPdfScoreSerialCheckerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_pdf_score_serial_checker);
  }
}
