/*
 * Holds the views of the MIDI edit detail layout that callers use: an execute button, an
 * explanation text, a header view and two parameter pickers. Subclasses pass every mapped view to
 * the constructor, which keeps five of them in final fields. A static bind returns the binding for
 * an already inflated view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.ParamSelectView;

public abstract class FragmentSongSettingMidiEditDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final Button executeButton;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final View header;

  @NonNull
  public final ParamSelectView firstPicker;

  @NonNull
  public final ParamSelectView secondPicker;

  /**
   * Parameter order matters to subclasses. The button goes to executeButton, the text view to
   * explanationText, the divider to header, and the first and second pickers to firstPicker and
   * secondPicker.
   */
  public FragmentSongSettingMidiEditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, ScrollView scrollView, Button button,
      TextView textView, View divider, ParamSelectView firstParamSelectView,
      ParamSelectView secondParamSelectView, LinearLayout controlsLayout) {
    super( _bindingComponent, _root, _localFieldCount);
    this.executeButton = button;
    this.explanationText = textView;
    this.header = divider;
    this.firstPicker = firstParamSelectView;
    this.secondPicker = secondParamSelectView;
  }

  /**
   * Fetches the binding for an inflated view using this layout id and the default component. The
   * cast expects the returned binding to be a subclass of this type.
   */
  public static FragmentSongSettingMidiEditDetailBinding bind(@NonNull View view) {
    return (FragmentSongSettingMidiEditDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_midi_edit_detail);
  }
}
