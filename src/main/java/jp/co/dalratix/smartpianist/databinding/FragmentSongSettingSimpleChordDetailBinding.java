/*
 * Holds the frame, divider and recycler view of the simple chord detail layout. A subclass passes
 * them in through the constructor after mapping the view tree. Unlike the other bindings here, it
 * has no static bind helper.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSongSettingSimpleChordDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies the views in the order frame, divider, recycler.
   */
  public FragmentSongSettingSimpleChordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, View divider, RecyclerView recyclerView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }
}
