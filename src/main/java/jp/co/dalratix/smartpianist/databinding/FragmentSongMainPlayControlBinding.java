package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

/**
 * Holds the views of the play control layout. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class FragmentSongMainPlayControlBinding extends ViewDataBinding {

    @NonNull
    public final UIImageView coverImage;

    @NonNull
    public final LinearLayout controlContainer;

    /**
     * The only nullable field. The LandImpl subclass passes null here because its layout has no
     * such view, so callers must check for null.
     */
    @Nullable
    public final ImageButton optionButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final UIImageView rightImage;

    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CustomSliderView progressSlider;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView timeText;

    /**
     * Subclasses cast each argument from their bindings array. If two arguments of the same type,
     * such as the TextViews, are swapped, it still compiles but wires the wrong views.
     */
    public FragmentSongMainPlayControlBinding(Object _bindingComponent, View _root, int _localFieldCount
    , UIImageView coverImage, LinearLayout controlContainer, ImageButton optionButton, Space rightSpacer
    , Space positionSpace, ImageView leftIcon, UIImageView rightImage, ImageView badgeView, TextView titleText
    , CustomSliderView progressSlider, ImageView statusIcon, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.controlContainer = controlContainer;
        this.optionButton = optionButton;
        this.leftIcon = leftIcon;
        this.rightImage = rightImage;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.progressSlider = progressSlider;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
    }

    public static final int DEFAULT_VARIANT = 0;

}
