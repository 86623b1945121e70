/*
 * Holds five final view references for the parameter-select layout, which a subclass supplies
 * through the constructor. bind resolves the binding for an existing view by a fixed numeric
 * layout id.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentParameterSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView parameterList;

  @NonNull

  public final RecyclerView tableView;


  @NonNull

  public final View navigationBar;


  /**
   * Each argument is stored in the field of the same name. The assignments run in a different
   * order from the declarations, but every final field is set exactly once.
   */
  public FragmentParameterSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerLayout, View divider, RecyclerView parameterList, RecyclerView tableView, View navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableView = tableView;
    this.navigationBar = navigationBar;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.parameterList = parameterList;
  }

  public static FragmentParameterSelectBinding bind(@NonNull View view) {
    // The literal is passed where ViewDataBinding.bind expects a layout id. The cast throws
    // ClassCastException if the binding found is of another type.
    return (FragmentParameterSelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        2131492976);
  }
}
