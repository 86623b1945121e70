/*
 * Gives typed access to the header view and the recycler view of the song-setting master layout. A
 * subclass supplies both through the protected constructor, and bind attaches a binding to an
 * already inflated view of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSongSettingMasterBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentSongSettingMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  /**
   * The cast relies on the binding found for fragment_song_setting_master being of this type.
   */
  public static FragmentSongSettingMasterBinding bind(@NonNull View view) {
    return (FragmentSongSettingMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_setting_master);
  }
}
