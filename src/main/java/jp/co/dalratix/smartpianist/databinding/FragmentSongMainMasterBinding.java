/*
 * Holds the frame and content views of the song-main master layout, which a subclass supplies.
 * bind wraps an inflated root of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSongMainMasterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View contentView;

  /**
   * Both fields are final and are set once from the subclass's arguments, in parameter order.
   */
  public FragmentSongMainMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.contentView = contentView;
  }

  public static FragmentSongMainMasterBinding bind(@NonNull View view) {
    return (FragmentSongMainMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_master);
  }
}
