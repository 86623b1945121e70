/*
 * Gives typed access to four views of the fragment_voice_select_detail layout: a LinearLayoutEx
 * container, two RecyclerViews and an empty-state view, each stored once by a concrete subclass.
 * The bind method attaches a binding of this type to an existing root view through the data
 * binding library's default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.LinearLayoutEx;

public abstract class FragmentVoiceSelectDetailBinding
extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final LinearLayoutEx carouselLayout;
	@NonNull
	public final RecyclerView firstList;
	@NonNull
	public final RecyclerView listHorizontal;
	@NonNull
	public final View emptyView;

	/**
	 * Parameter names differ from field names: listContainer becomes carouselLayout and secondList
	 * becomes listHorizontal, so the argument order decides which list is which.
	 */
	public FragmentVoiceSelectDetailBinding(Object bindingComponent, View root, int localFieldCount
	, LinearLayoutEx listContainer
	, RecyclerView firstList
	, RecyclerView secondList
	, View emptyView
	) {
		super(bindingComponent, root, localFieldCount);
		this.carouselLayout = listContainer;
		this.firstList = firstList;
		this.listHorizontal = secondList;
		this.emptyView = emptyView;
	}

  public static FragmentVoiceSelectDetailBinding bind(@NonNull View view) {
    return (FragmentVoiceSelectDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_detail);
  }
}
