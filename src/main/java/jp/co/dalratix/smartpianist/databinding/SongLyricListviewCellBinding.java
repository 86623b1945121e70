/*
 * Exposes a lyric list cell as its FrameLayout root and a TextView for the lyric, both final and
 * set once by the constructor. The static inflate method creates a new cell from
 * song_lyric_listview_cell and returns it typed as this binding.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SongLyricListviewCellBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView lyricText;

  public SongLyricListviewCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout, TextView lyricText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lyricText = lyricText;
  }

  @NonNull
  public static SongLyricListviewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout parameters and the cell is left for
    // the caller to add.
    return ViewDataBinding.<SongLyricListviewCellBinding>inflateInternal(inflater, jp.co.dalratix.smartpianist.R.layout.song_lyric_listview_cell, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
