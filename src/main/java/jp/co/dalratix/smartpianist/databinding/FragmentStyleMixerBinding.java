/*
 * Gives typed access to the mixer view and a plain navigation-bar view of the style mixer layout.
 * A subclass passes both through the protected constructor, and bind attaches a binding to an
 * already inflated view of fragment_style_mixer.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.mixer.MixerView;

public abstract class FragmentStyleMixerBinding extends ViewDataBinding {
  @NonNull
  public final MixerView mixerView;

  @NonNull
  public final View navigationBar;

  protected FragmentStyleMixerBinding(Object _bindingComponent, View _root, int _localFieldCount, MixerView mixerView, View navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mixerView = mixerView;
    this.navigationBar = navigationBar;
  }

  /**
   * The cast relies on the binding found for this layout id being of this type.
   */
  public static FragmentStyleMixerBinding bind(@NonNull View view) {
    return (FragmentStyleMixerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_mixer);
  }
}
