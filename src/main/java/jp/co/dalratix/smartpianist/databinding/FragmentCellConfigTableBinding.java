/*
 * Holds three typed views of the cell config table layout, assigned once in the constructor. bind
 * attaches to an inflated view of that layout using the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCellConfigTableBinding extends ViewDataBinding {
  /**
   * Zero observable fields, and the subclass passes 0 to the base constructor as well.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView cellConfigRecycler;

  @NonNull
  public final View dividerView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The divider comes before the recycler in the parameters, although the fields list them the
   * other way round. The subclass therefore passes slot 2 and then slot 3.
   */
  public FragmentCellConfigTableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, View dividerView,
      RecyclerView cellConfigRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.cellConfigRecycler = cellConfigRecycler;
    this.dividerView = dividerView;
  }

  public static FragmentCellConfigTableBinding bind(@NonNull View view) {
    return (FragmentCellConfigTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_cell_config_table);
  }
}
