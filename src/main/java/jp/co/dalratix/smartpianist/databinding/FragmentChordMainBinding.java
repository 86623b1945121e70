/*
 * Gives typed access to the chord list view and title text of the chord main layout, set once by a
 * subclass. bind returns the binding for a view already inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.ChordListView;

public abstract class FragmentChordMainBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ChordListView chordList;

  @NonNull
  public final TextView titleText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Callers must pass non-null views; both are stored as given, with no check here.
   */
  public FragmentChordMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChordListView chordList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chordList = chordList;
    this.titleText = titleText;
  }

  public static FragmentChordMainBinding bind(@NonNull View view) {
    return (FragmentChordMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_chord_main);
  }
}
