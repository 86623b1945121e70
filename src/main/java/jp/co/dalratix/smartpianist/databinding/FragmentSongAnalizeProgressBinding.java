/*
 * Exposes the single progress bar of the song-analysis progress layout, which a subclass finds.
 * bind wraps a root inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSongAnalizeProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the one view the subclass passes in. The field is final.
   */
  public FragmentSongAnalizeProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Uses the default component and this layout's id to find the binding.
   */
  public static FragmentSongAnalizeProgressBinding bind(@NonNull View view) {
    return (FragmentSongAnalizeProgressBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_analize_progress);
  }
}
