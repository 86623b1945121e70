/*
 * Holds typed references to the select-detail layout's views: a LinearLayoutEx carousel, a
 * horizontal list and a secondary list (both RecyclerViews), and an empty view. bind attaches to a
 * root already inflated from fragment_style_select_detail.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.LinearLayoutEx;

public abstract class FragmentStyleSelectDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutEx carouselLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView listHorizontal;

  @NonNull
  public final RecyclerView secondaryList;

  /**
   * The argument order (carousel, horizontal list, secondary list, empty view) differs from the
   * field order; an implementation must pass the views in this argument order.
   */
  protected FragmentStyleSelectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutEx carouselLayout, RecyclerView listHorizontal, RecyclerView secondaryList, View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselLayout = carouselLayout;
    this.listHorizontal = listHorizontal;
    this.secondaryList = secondaryList;
    this.emptyView = emptyView;
  }

  public static FragmentStyleSelectDetailBinding bind(@NonNull View view) {
    return (FragmentStyleSelectDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_select_detail);
  }
}
