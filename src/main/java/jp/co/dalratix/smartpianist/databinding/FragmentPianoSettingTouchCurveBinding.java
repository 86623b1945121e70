/*
 * Declares the typed view references for the fragment_piano_setting_touch_curve layout: labels,
 * icons, two ImageButtons, a FrameLayout, a CustomSliderView and several LinearLayout panels. A
 * subclass constructor passes all views in a fixed positional order, and the assignments decide
 * which field each one lands in. The static bind gives callers this abstract type for a root that
 * has already been inflated.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPianoSettingTouchCurveBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView valueLabel;
    @NonNull
    public final ImageButton fixedDecButton;
    @NonNull
    public final FrameLayout graphContainer;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView curveSlider;
    @NonNull
    public final TextView minLabel;
    @NonNull
    public final ImageView minIcon;
    @NonNull
    public final TextView maxLabel;
    @NonNull
    public final TextView centerLabel;
    @NonNull
    public final View centerDivider;
    @NonNull
    public final ImageView maxIcon;
    @NonNull
    public final TextView presetLabel;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView rightPresetLabel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView rightLabel;

    static {
        // Zero because no observable fields are declared, matching the empty onFieldChange in the
        // subclass.
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters arrive strictly by position from the subclass. Inserting or removing one shifts
     * every later view into the wrong parameter, so this signature and the subclass's cast list
     * must change together.
     */
    public FragmentPianoSettingTouchCurveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView titleLabel
        , TextView valueLabel
        , ImageButton leftButton
        , FrameLayout graphContainer
        , ImageButton rightButton
        , jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView curveSlider
        , TextView minLabel
        , LinearLayout minPanel
        , ImageView minIcon
        , TextView maxLabel
        , TextView centerLabel
        , View centerDivider
        , ImageView maxIcon
        , TextView presetLabel
        , LinearLayout leftPanel
        , View bottomDivider
        , ImageView bottomIcon
        , TextView bottomLabel
        , LinearLayout rightPanel
        , TextView rightLabel
        , LinearLayout bottomPanel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleLabel = titleLabel;
        this.valueLabel = valueLabel;
        // The view passed as leftButton is reachable through the fixedDecButton field.
        this.fixedDecButton = leftButton;
        this.graphContainer = graphContainer;
        this.rightButton = rightButton;
        this.curveSlider = curveSlider;
        this.minLabel = minLabel;
        this.minIcon = minIcon;
        this.maxLabel = maxLabel;
        this.centerLabel = centerLabel;
        this.centerDivider = centerDivider;
        this.maxIcon = maxIcon;
        this.presetLabel = presetLabel;
        this.leftPanel = leftPanel;
        this.bottomDivider = bottomDivider;
        this.bottomIcon = bottomIcon;
        // The view passed as bottomLabel is reachable through the rightPresetLabel field.
        this.rightPresetLabel = bottomLabel;
        this.rightPanel = rightPanel;
        this.rightLabel = rightLabel;
    }

  public static FragmentPianoSettingTouchCurveBinding bind(@NonNull View view) {
    // Uses the default binding component and this layout's id, and casts the result to this type.
    return (FragmentPianoSettingTouchCurveBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_touch_curve);
  }
}
