/*
 * Exposes the volume-setting layout's FrameLayout, label TextView and VolumeSlider as final fields
 * set once by a subclass. bind gives the same fields for a view inflated from that layout,
 * resolved through the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider;

public abstract class FragmentSongMainSettingVolumeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final VolumeSlider volumeSliderView;

    /**
     * rootLayout is kept as contentView and volumeSlider as volumeSliderView. Position, not name,
     * decides which field each argument fills.
     */
    public FragmentSongMainSettingVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout rootLayout, TextView labelText, VolumeSlider volumeSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = rootLayout;
        this.labelText = labelText;
        this.volumeSliderView = volumeSlider;
    }

    public static final int DEFAULT_VARIANT = 0;

  /**
   * Passes the fragment_song_main_setting_volume layout id so that the library can pick the
   * matching binding, then casts the result.
   */
  public static FragmentSongMainSettingVolumeBinding bind(@NonNull View view) {
    return (FragmentSongMainSettingVolumeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_volume);
  }
}
