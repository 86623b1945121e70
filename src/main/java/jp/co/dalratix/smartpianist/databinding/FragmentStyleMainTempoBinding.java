/*
 * Holds typed references to the seven views of the style main-tempo layout. These are decrement
 * and increment image views, a tap-tempo button, a custom tempo slider, a plain area view, a label
 * and a value text. A subclass supplies them in a fixed order through the protected constructor,
 * and bind attaches a binding to an already inflated view of fragment_style_main_tempo.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class FragmentStyleMainTempoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decButton;

  @NonNull
  public final ImageView incButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button tapTempoButton;

  @NonNull
  public final CustomSliderView tempoSlider;

  /**
   * Typed only as View, so any widget-specific use needs a cast.
   */
  @NonNull
  public final View tempoSliderAndButtonAreaView;

  @NonNull
  public final TextView tempoValueText;

  /**
   * Stores each view by position after the first three arguments. A subclass must pass its views
   * in exactly this order, or fields receive the wrong views or the casts fail.
   */
  protected FragmentStyleMainTempoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView decButton, ImageView incButton, TextView labelText, Button tapTempoButton, CustomSliderView tempoSlider, View tempoSliderAndButtonAreaView, TextView tempoValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decButton = decButton;
    this.incButton = incButton;
    this.labelText = labelText;
    this.tapTempoButton = tapTempoButton;
    this.tempoSlider = tempoSlider;
    this.tempoSliderAndButtonAreaView = tempoSliderAndButtonAreaView;
    this.tempoValueText = tempoValueText;
  }

  /**
   * The cast relies on the binding found for this layout id being of this type.
   */
  public static FragmentStyleMainTempoBinding bind(@NonNull View view) {
    return (FragmentStyleMainTempoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_tempo);
  }
}
