/*
 * Holds the frame, header and recycler view of the sound system layout. A subclass supplies them
 * after mapping, and a static bind finds the binding for an existing view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSoundSystemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The parameter named divider is stored as header, and recyclerView is stored as recyclerview.
   */
  public FragmentSoundSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, View divider, RecyclerView recyclerView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.header = divider;
    this.recyclerview = recyclerView;
  }

  /**
   * Retrieves the binding for an inflated view using this layout id. The cast expects the result
   * to be a subclass of this type.
   */
  public static FragmentSoundSystemBinding bind(@NonNull View view) {
    return (FragmentSoundSystemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_sound_system);
  }
}
