/*
 * Declares the typed view references for the fragment_recording_confirm_main layout: a title
 * AutoTextSizeTextView, an EditText, two buttons, two sliders, an activity indicator, images and
 * labels. The container FrameLayout is the root itself. A subclass constructor passes all twelve
 * views positionally, and the assignments decide each field, so parameter names do not match field
 * names. The static bind returns this type for an already inflated root.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView;

public abstract class FragmentRecordingConfirmMainBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView bannerImageView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final AutoTextSizeTextView confirmTitleLabel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final UIActivityIndicatorView indicator;
    @NonNull
    public final ImageView playStopButton;
    @NonNull
    public final TextView previewLabel;
    @NonNull
    public final CustomSliderView previewTimeSlider;
    @NonNull
    public final EditText recFileNameTextField;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView volumeLabel;
    @NonNull
    public final VolumeSlider volumeSliderView;

    static {
        // Zero because the layout has no observable fields.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters map by position: icon becomes bannerImageView, secondIcon becomes playStopButton,
     * nameEdit becomes recFileNameTextField and countLabel becomes volumeLabel. Callers see only
     * the field names.
     */
    public FragmentRecordingConfirmMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , Button button
        , AutoTextSizeTextView titleLabel
        , FrameLayout container
        , UIActivityIndicatorView activityIndicator
        , ImageView secondIcon
        , TextView statusLabel
        , CustomSliderView slider
        , EditText nameEdit
        , Button secondButton
        , TextView countLabel
        , VolumeSlider volumeSlider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImageView = icon;
        this.cancelButton = button;
        this.confirmTitleLabel = titleLabel;
        this.container = container;
        this.indicator = activityIndicator;
        this.playStopButton = secondIcon;
        this.previewLabel = statusLabel;
        this.previewTimeSlider = slider;
        this.recFileNameTextField = nameEdit;
        this.saveButton = secondButton;
        this.volumeLabel = countLabel;
        this.volumeSliderView = volumeSlider;
    }

  public static FragmentRecordingConfirmMainBinding bind(@NonNull View view) {
    // Looks up or creates the binding for view with the default component and this layout's id,
    // then casts it to this type.
    return (FragmentRecordingConfirmMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_recording_confirm_main);
  }
}
