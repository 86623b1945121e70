/*
 * Gives typed access to the tempo-setting layout's FrameLayout, label TextView, CustomSliderView
 * and value TextView, stored once as final fields by a subclass constructor. bind resolves the
 * same structure for an existing view through the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class FragmentSongMainSettingTempoBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CustomSliderView tempoSlider;

    @NonNull
    public final TextView valueText;

    /**
     * The order is rootLayout, labelText, tempoSlider, valueText. Subclasses must pass their views
     * in exactly that sequence.
     */
    public FragmentSongMainSettingTempoBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout rootLayout, TextView labelText, CustomSliderView tempoSlider, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.tempoSlider = tempoSlider;
        this.valueText = valueText;
    }

    public static final int DEFAULT_VARIANT = 0;

  /**
   * Casts the binding returned for fragment_song_main_setting_tempo to this abstract type.
   */
  public static FragmentSongMainSettingTempoBinding bind(@NonNull View view) {
    return (FragmentSongMainSettingTempoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_tempo);
  }
}
