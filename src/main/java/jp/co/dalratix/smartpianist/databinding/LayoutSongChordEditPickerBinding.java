/*
 * Exposes the chord edit picker layout as two buttons, three DrumPicker wheels and an image back
 * button, all final and set once in the constructor. The static inflate method creates the layout
 * and returns the binding typed to this class, so callers reach the views without casting.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DrumPicker;

public abstract class LayoutSongChordEditPickerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final DrumPicker firstPicker;

  @NonNull
  public final DrumPicker secondPicker;

  @NonNull
  public final DrumPicker thirdPicker;

  @NonNull
  public final ImageButton backButton;

  public LayoutSongChordEditPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button firstButton, Button secondButton, DrumPicker firstPicker,
      DrumPicker secondPicker, DrumPicker thirdPicker, ImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.backButton = backButton;
  }

  /**
   * Inflates layout_song_chord_edit_picker through the ViewDataBinding base with the default
   * binding component. When attachToRoot is false, root only supplies layout parameters and the
   * new view is not added to it.
   */
  @NonNull
  public static LayoutSongChordEditPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutSongChordEditPickerBinding>inflateInternal(inflater, jp.co.dalratix.smartpianist.R.layout.layout_song_chord_edit_picker, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
