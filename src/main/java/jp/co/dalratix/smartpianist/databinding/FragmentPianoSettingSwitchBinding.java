/*
 * Declares the typed view references for the fragment_piano_setting_switch layout, stored by a
 * subclass constructor that receives every view positionally. The modeGroup RadioGroup is kept as
 * onOffSegmentedControl, next to the label, divider and icon fields. The static bind attaches this
 * type to an already inflated root through the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPianoSettingSwitchBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioGroup onOffSegmentedControl;
    @NonNull
    public final ImageView icon;

    static {
        // Zero means the base class tracks no observable fields for this binding.
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentPianoSettingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , View divider
        , RadioGroup modeGroup
        , ImageView icon
        , jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton segmentOne
        , jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton segmentTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.divider = divider;
        this.onOffSegmentedControl = modeGroup;
        this.icon = icon;
    }

  public static FragmentPianoSettingSwitchBinding bind(@NonNull View view) {
    // Casts whatever binding the library returns for this layout id to this abstract type.
    return (FragmentPianoSettingSwitchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_switch);
  }
}
