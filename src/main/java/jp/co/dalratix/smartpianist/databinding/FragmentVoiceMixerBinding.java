/*
 * Exposes two views of the fragment_voice_mixer layout, a MixerView and a navigation bar view, as
 * final fields that a concrete subclass fills once. The bind method asks the data binding library
 * to attach such a binding to an existing root view of this layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerView;

public abstract class FragmentVoiceMixerBinding
extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final MixerView mixerView;
	@NonNull
	public final View navigationBar;

	/**
	 * The second view arrives as placeholderView and is stored as navigationBar.
	 */
	public FragmentVoiceMixerBinding(Object bindingComponent, View root, int localFieldCount
	, MixerView mixerView
	, View placeholderView
	) {
		super(bindingComponent, root, localFieldCount);
		this.mixerView = mixerView;
		this.navigationBar = placeholderView;
	}

  public static FragmentVoiceMixerBinding bind(@NonNull View view) {
    return (FragmentVoiceMixerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_voice_mixer);
  }
}
