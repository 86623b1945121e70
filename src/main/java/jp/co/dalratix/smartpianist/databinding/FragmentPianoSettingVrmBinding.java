/*
 * Declares the typed view references for the fragment_piano_setting_vrm layout, filled
 * positionally by a subclass constructor. The RadioGroup is the last constructor parameter, after
 * the two segmented buttons, and is kept as vrmSegmentedControl. The static bind attaches to an
 * already inflated root through the default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPianoSettingVrmBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RadioGroup vrmSegmentedControl;

    static {
        // Zero means the base class keeps no observable-field slots for this binding.
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentPianoSettingVrmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , View divider
        , ImageView icon
        , jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton segmentOne
        , jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton segmentTwo
        , RadioGroup modeGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.divider = divider;
        this.icon = icon;
        this.vrmSegmentedControl = modeGroup;
    }

  public static FragmentPianoSettingVrmBinding bind(@NonNull View view) {
    // Returns the binding the library finds or creates for view, cast to this type.
    return (FragmentPianoSettingVrmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_vrm);
  }
}
