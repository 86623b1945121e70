package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.ParamSelectView;

/**
 * Holds the views of the MIDI edit detail layout. The two ParamSelectView fields come from
 * separate slots, 4 and 5, in the subclasses' arrays.
 */
public abstract class FragmentSongSettingMidiEditDetailBinding extends ViewDataBinding {
  /**
   * No observable fields are bound.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View divider;

  @NonNull
  public final ParamSelectView firstParamSelectView;

  @NonNull
  public final ParamSelectView secondParamSelectView;

  /**
   * Same-typed arguments, such as the two ParamSelectViews or the two LinearLayouts, can be
   * swapped without a compile error.
   */
  public FragmentSongSettingMidiEditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, ScrollView scrollView, Button button,
      TextView textView, View divider, ParamSelectView firstParamSelectView,
      ParamSelectView secondParamSelectView, LinearLayout controlsLayout) {
    super( _bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
    this.divider = divider;
    this.firstParamSelectView = firstParamSelectView;
    this.secondParamSelectView = secondParamSelectView;
  }
}
