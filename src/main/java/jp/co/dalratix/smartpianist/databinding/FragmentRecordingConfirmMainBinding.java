package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView;

/**
 * Holds the recording confirm screen's views, including the root container. The constructor's
 * argument order is the order the subclass must pass them in.
 */
public abstract class FragmentRecordingConfirmMainBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final Button button;
    @NonNull
    public final AutoTextSizeTextView titleLabel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final UIActivityIndicatorView activityIndicator;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final CustomSliderView slider;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView countLabel;
    @NonNull
    public final VolumeSlider volumeSlider;

    static {
        // No observable fields; the subclass passes 0.
        LOCAL_FIELD_COUNT = 0;
    }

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
        // The base gets the root and count before any field is assigned, so its constructor sees
        // these fields unset.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
        this.titleLabel = titleLabel;
        this.container = container;
        this.activityIndicator = activityIndicator;
        this.secondIcon = secondIcon;
        this.statusLabel = statusLabel;
        this.slider = slider;
        this.nameEdit = nameEdit;
        this.secondButton = secondButton;
        this.countLabel = countLabel;
        this.volumeSlider = volumeSlider;
    }
}
