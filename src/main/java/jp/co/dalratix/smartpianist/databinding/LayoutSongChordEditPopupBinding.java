/*
 * Holds the chord edit popup binding and keeps rootLayout as its view field. Its constructor
 * receives fifteen views in a fixed order: text views for name, option, accompaniment, bar, song
 * and part, and ChordProgressionBeatView items for the beats and the intro, ending, stop and
 * reserved buttons. The ViewDataBinding base holds the root view and the rebind state.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.ChordProgressionBeatView;

public abstract class LayoutSongChordEditPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutSongChordEditPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoTextSizeTextView nameText, AutoTextSizeTextView optionText,
      AutoTextSizeTextView accompanimentText, AutoTextSizeTextView bar, AutoTextSizeTextView songText,
      LinearLayout rootLayout, ChordProgressionBeatView fillinReservedButton,
      ChordProgressionBeatView stopButton, ChordProgressionBeatView endingButton,
      ChordProgressionBeatView introButton, ChordProgressionBeatView songStartReservedButton,
      AutoTextSizeTextView part, ChordProgressionBeatView beat3, ChordProgressionBeatView beat2,
      ChordProgressionBeatView beat1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
