/*
 * Keeps typed references to the song detail layout: a LinearLayoutEx carousel, a horizontal and a
 * vertical RecyclerView, and two plain views. The protected constructor stores each one once. bind
 * attaches to an inflated fragment_song_select_detail view via the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.LinearLayoutEx;

public abstract class FragmentSongSelectDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutEx carouselLayout;

  @NonNull
  public final RecyclerView listHorizontal;

  @NonNull
  public final RecyclerView listVertical;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The two RecyclerView parameters share a type, so swapping listHorizontal and listVertical in
   * the subclass call would compile but cross the fields.
   */
  protected FragmentSongSelectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutEx carouselLayout, RecyclerView listHorizontal, RecyclerView listVertical, View view1, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselLayout = carouselLayout;
    this.listHorizontal = listHorizontal;
    this.listVertical = listVertical;
    this.view1 = view1;
    this.view2 = view2;
  }

  public static FragmentSongSelectDetailBinding bind(@NonNull View view) {
    return (FragmentSongSelectDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_select_detail);
  }
}
