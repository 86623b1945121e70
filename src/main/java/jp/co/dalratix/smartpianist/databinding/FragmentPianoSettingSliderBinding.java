/*
 * Holds the typed view references for the fragment_piano_setting_slider layout, filled once by a
 * subclass constructor. The static bind attaches to a root that is already inflated. The
 * assignments, not the parameter names, decide where each view lands; for example, label is stored
 * in text and divider in itemTitle.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPianoSettingSliderBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final View itemTitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView slider;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView text;

    static {
        // Zero because the layout declares no observable fields for the binding to watch.
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentPianoSettingSliderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView slider
        , TextView valueLabel
        , View divider
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = label;
        this.slider = slider;
        this.valueText = valueLabel;
        this.itemTitle = divider;
        this.image = icon;
    }

  public static FragmentPianoSettingSliderBinding bind(@NonNull View view) {
    // Gets the binding for view through the default component and this layout's id, then casts it
    // to this type.
    return (FragmentPianoSettingSliderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_piano_setting_slider);
  }
}
