/*
 * Holds two views of fragment_humbergermenutable in final fields: the root FrameLayout and a
 * RecyclerView. A bind helper reaches the binding for an inflated view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHumbergermenutableBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView menuList;

    public FragmentHumbergermenutableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root, RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = root;
        this.menuList = list;
    }

    public static final int defaultValue = 0;

  public static FragmentHumbergermenutableBinding bind(@NonNull View view) {
    return (FragmentHumbergermenutableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_humbergermenutable);
  }
}
