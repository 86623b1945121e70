/*
 * Holds the header, the connection table recycler and the reload button of the connection main
 * layout, set once by a subclass. bind returns the binding for an inflated view of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConnectionMainBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView connectionTableView;

  @NonNull
  public final Button reloadButton;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameter names differ from the fields: headerView goes to header, deviceRecycler to
   * connectionTableView and connectButton to reloadButton, in matching order.
   */
  public FragmentConnectionMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerView, RecyclerView deviceRecycler, Button connectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = headerView;
    this.connectionTableView = deviceRecycler;
    this.reloadButton = connectButton;
  }

  public static FragmentConnectionMainBinding bind(@NonNull View view) {
    return (FragmentConnectionMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_connection_main);
  }
}
