/*
 * Declares typed references to the views of the song play-control layout: several UIImageView
 * buttons, an ImageView, a CustomSliderView, two TextViews, a LinearLayout and an optional
 * ImageButton. A subclass pulls these views out of an inflated tree and passes them to the
 * constructor. The constructor stores each one in a final public field once, and callers then read
 * those fields directly. The static bind gives the same access for a view that was inflated
 * elsewhere.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public abstract class FragmentSongMainPlayControlBinding extends ViewDataBinding {

    @NonNull
    public final UIImageView rewindButton;

    @NonNull
    public final LinearLayout baseLayout;

    /**
     * This is the only field marked nullable, because FragmentSongMainPlayControlBindingLandImpl
     * passes null for it. Check it before calling methods on it.
     */
    @Nullable
    public final ImageButton optionButton;

    @NonNull
    public final ImageView playStopButton;

    @NonNull
    public final UIImageView fastForwardButton;

    @NonNull
    public final UIImageView abRepeatButton;

    @NonNull
    public final TextView totalTimeLabel;

    @NonNull
    public final CustomSliderView playTimeSlider;

    @NonNull
    public final UIImageView guideButton;

    @NonNull
    public final TextView playTimeLabel;

    /**
     * Arguments are assigned by position, not by name: coverImage becomes rewindButton, leftIcon
     * becomes playStopButton and titleText becomes totalTimeLabel. Subclasses must pass the views
     * in this exact order.
     */
    public FragmentSongMainPlayControlBinding(Object _bindingComponent, View _root, int _localFieldCount
    , UIImageView coverImage, LinearLayout controlContainer, ImageButton optionButton, Space rightSpacer
    , Space positionSpace, ImageView leftIcon, UIImageView rightImage, UIImageView badgeView, TextView titleText
    , CustomSliderView progressSlider, UIImageView statusIcon, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewindButton = coverImage;
        this.baseLayout = controlContainer;
        this.optionButton = optionButton;
        this.playStopButton = leftIcon;
        this.fastForwardButton = rightImage;
        this.abRepeatButton = badgeView;
        this.totalTimeLabel = titleText;
        this.playTimeSlider = progressSlider;
        this.guideButton = statusIcon;
        this.playTimeLabel = timeText;
    }

    public static final int DEFAULT_VARIANT = 0;

  /**
   * Resolves the binding for a view inflated from fragment_song_main_play_control using the
   * default binding component, and casts it to this abstract type.
   */
  public static FragmentSongMainPlayControlBinding bind(@NonNull View view) {
    return (FragmentSongMainPlayControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_play_control);
  }
}
