/*
 * Holds typed references to the song select master layout's RecyclerView and a plain view, each
 * stored once by the protected constructor. bind attaches to an inflated
 * fragment_song_select_master view, and more than one subclass can stand behind this type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSongSelectMasterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /**
   * The subclass must pass the RecyclerView first and the plain view second.
   */
  protected FragmentSongSelectMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.view = view;
  }

  public static FragmentSongSelectMasterBinding bind(@NonNull View view) {
    return (FragmentSongSelectMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_select_master);
  }
}
