/*
 * Exposes the demo playback control views, handed over by the Impl in positional order: a
 * play/stop image, a time slider, two time labels and the FrameLayout root.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class ViewDemoPlaybackControlBinding extends ViewDataBinding {

    @NonNull
    public final ImageView playStopButton;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final CustomSliderView playTimeSlider;

    @NonNull
    public final TextView playTimeLabel;

    @NonNull
    public final TextView totalTimeLabel;

    /**
     * Parameter names differ from the fields: iconImage becomes playStopButton, titleText becomes
     * totalTimeLabel, sliderView becomes playTimeSlider and timeText becomes playTimeLabel.
     */
    public ViewDemoPlaybackControlBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ImageView iconImage, TextView titleText, CustomSliderView sliderView, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.playStopButton = iconImage;
        this.totalTimeLabel = titleText;
        this.playTimeSlider = sliderView;
        this.playTimeLabel = timeText;
    }
}
