package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three non-null views passed in the order headerView, deviceRecycler, connectButton. The Impl
 * matches them with slots 1, 2 and 3.
 */
public abstract class FragmentConnectionMainBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final Button connectButton;

  static {
    // No observed fields in this layout.
    LOCAL_FIELD_COUNT = 0;
  }

  public FragmentConnectionMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerView, RecyclerView deviceRecycler, Button connectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.deviceRecycler = deviceRecycler;
    this.connectButton = connectButton;
  }
}
