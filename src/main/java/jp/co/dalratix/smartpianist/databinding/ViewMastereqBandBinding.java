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
    public final View bandDivider;

    @NonNull
    public final LinearLayout bandContainer;

    @NonNull
    public final KnobView bandKnobOne;

    @NonNull
    public final KnobView bandKnobTwo;

    @NonNull
    public final TextView bandLabel;

    @NonNull
    public final Button bandResetButton;

    @NonNull
    public final TextView bandTitle;

    @NonNull
    public final TextView bandUnitText;

    @NonNull
    public final TextView bandValue;

    /**
     * Parameter names differ from the fields: leftBandKnob goes to bandKnobOne, rightBandKnob to
     * bandKnobTwo and rootLayout to bandContainer. Order is positional, so swapping same-typed
     * arguments compiles but wires the wrong view.
     */
    public ViewMastereqBandBinding(Object _bindingComponent, View _root, int _localFieldCount, View bandDivider, TextView bandLabel, TextView bandValue, Button bandResetButton, KnobView leftBandKnob, TextView bandTitle, LinearLayout rootLayout, KnobView rightBandKnob, TextView bandUnitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bandDivider = bandDivider;
        this.bandLabel = bandLabel;
        this.bandValue = bandValue;
        this.bandResetButton = bandResetButton;
        this.bandKnobOne = leftBandKnob;
        this.bandTitle = bandTitle;
        this.bandContainer = rootLayout;
        this.bandKnobTwo = rightBandKnob;
        this.bandUnitText = bandUnitText;
    }
}
