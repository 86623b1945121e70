/*
 * Keeps typed references to the four views of the media list layout: a divider, an empty-state
 * label, a list container and a RecyclerView. A subclass passes the resolved views to the
 * protected constructor, which stores each once in a final field. bind attaches to an inflated
 * fragment_mr_media_list view through the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMrMediaListBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final View listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentMrMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView emptyLabel, View listContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.emptyLabel = emptyLabel;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  public static FragmentMrMediaListBinding bind(@NonNull View view) {
    return (FragmentMrMediaListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_mr_media_list);
  }
}
