/*
 * Holds the frame, pedal and list views of the simple-pedal layout, which a subclass fills in.
 * bind wraps an existing root of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSimplePedalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View pedalView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes views in this order, and each final field is set once.
   */
  public FragmentSimplePedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, View pedalView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pedalView = pedalView;
    this.recyclerView = recyclerView;
  }

  /**
   * Finds the matching binding through the default component and this layout's id.
   */
  public static FragmentSimplePedalBinding bind(@NonNull View view) {
    return (FragmentSimplePedalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_simple_pedal);
  }
}
