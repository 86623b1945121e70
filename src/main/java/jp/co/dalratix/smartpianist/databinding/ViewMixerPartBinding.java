/*
 * Gives controllers direct access to one mixer part's controls: two KnobView fields, a
 * CustomSliderView, an LCR toggle button and two LinearLayouts. All of them are public final and
 * set once in the constructor.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TextImageColorLCRToggleButton;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.KnobView;

public abstract class ViewMixerPartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout partRootLayout;

  @NonNull
  public final KnobView volumeKnob;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final TextImageColorLCRToggleButton lcrToggleButton;

  @NonNull
  public final KnobView panKnob;

  @NonNull
  public final CustomSliderView levelSlider;

  /**
   * Arguments are positional, and five share the LinearLayout type, so a reordered call still
   * compiles. Counting after the three base arguments, volumeKnob is the 2nd argument and panKnob
   * the 7th; swapping these two would mix up the two knobs.
   */
  public ViewMixerPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout partRootLayout, KnobView volumeKnob, LinearLayout toggleLayout,
      LinearLayout sliderLayout, TextImageColorLCRToggleButton lcrToggleButton,
      LinearLayout panLayout, KnobView panKnob, CustomSliderView levelSlider,
      LinearLayout levelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partRootLayout = partRootLayout;
    this.volumeKnob = volumeKnob;
    this.toggleLayout = toggleLayout;
    this.lcrToggleButton = lcrToggleButton;
    this.panKnob = panKnob;
    this.levelSlider = levelSlider;
  }
}
