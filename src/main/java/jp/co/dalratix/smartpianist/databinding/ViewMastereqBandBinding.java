/*
 * Holds the views of one Mastereq band: a color view, a name label, gain and frequency value
 * labels, Q and frequency labels, gain and Q knobs, and a LinearLayout highlight layer that the
 * Impl takes from the root slot.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView;

public abstract class ViewMastereqBandBinding extends ViewDataBinding {

    @NonNull
    public final View bandColorView;

    @NonNull
    public final LinearLayout hilightLayer;

    @NonNull
    public final KnobView gainKnob;

    @NonNull
    public final KnobView qKnob;

    @NonNull
    public final TextView bandNameLabel;

    @NonNull
    public final TextView qLabel;

    @NonNull
    public final TextView freqValueLabel;

    @NonNull
    public final TextView freqLabel;

    @NonNull
    public final TextView gainLabel;

    /**
     * Parameter names do not match the fields they fill: bandValue becomes gainLabel,
     * bandResetButton becomes qLabel, bandTitle becomes freqValueLabel, bandUnitText becomes
     * freqLabel, leftBandKnob becomes gainKnob and rightBandKnob becomes qKnob.
     */
    public ViewMastereqBandBinding(Object _bindingComponent, View _root, int _localFieldCount, View bandDivider, TextView bandLabel, TextView bandValue, TextView bandResetButton, KnobView leftBandKnob, TextView bandTitle, LinearLayout rootLayout, KnobView rightBandKnob, TextView bandUnitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bandColorView = bandDivider;
        this.bandNameLabel = bandLabel;
        this.gainLabel = bandValue;
        this.qLabel = bandResetButton;
        this.gainKnob = leftBandKnob;
        this.freqValueLabel = bandTitle;
        this.hilightLayer = rootLayout;
        this.qKnob = rightBandKnob;
        this.freqLabel = bandUnitText;
    }
}
