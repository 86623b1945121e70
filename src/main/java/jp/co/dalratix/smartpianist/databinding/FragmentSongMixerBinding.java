/*
 * Holds a MixerView and a plain View as final fields, filled once by a subclass constructor. The
 * View arrives as mixerPanel but is stored in navigationBar. bind resolves the binding for a view
 * of fragment_song_mixer and casts it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerView;

public abstract class FragmentSongMixerBinding extends ViewDataBinding {

    @NonNull
    public final MixerView mixerView;

    @NonNull
    public final View navigationBar;

    public FragmentSongMixerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MixerView mixerView, View mixerPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mixerView = mixerView;
        this.navigationBar = mixerPanel;
    }

    public static final int DEFAULT_VARIANT = 0;

  public static FragmentSongMixerBinding bind(@NonNull View view) {
    return (FragmentSongMixerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_mixer);
  }
}
