/*
 * Holds the recycler and frame of the config table layout as final fields set once by a subclass.
 * bind returns the binding for an already inflated view of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConfigtableBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RecyclerView configRecycler;

  @NonNull
  public final FrameLayout frameContainer;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The recycler precedes the frame, matching field order, and the subclass passes slot 1 and then
   * slot 0.
   */
  public FragmentConfigtableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView configRecycler, FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configRecycler = configRecycler;
    this.frameContainer = frameContainer;
  }

  public static FragmentConfigtableBinding bind(@NonNull View view) {
    return (FragmentConfigtableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_configtable);
  }
}
