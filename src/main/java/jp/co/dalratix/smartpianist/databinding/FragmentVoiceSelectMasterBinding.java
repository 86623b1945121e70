/*
 * Gives typed access to a frame container, a RecyclerView list and a placeholder view of the
 * fragment_voice_select_master layout, each stored once by a concrete subclass. The bind method
 * attaches a binding of this type to an existing root view through the data binding library.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVoiceSelectMasterBinding
extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final FrameLayout frameContainer;
	@NonNull
	public final RecyclerView masterList;
	@NonNull
	public final View placeholderView;

	/**
	 * Four views are passed in but only three fields are set. placeholderLayout is not stored
	 * anywhere, which lets FragmentVoiceSelectMasterBindingImpl pass null for it.
	 */
	public FragmentVoiceSelectMasterBinding(Object bindingComponent, View root, int localFieldCount
	, FrameLayout frameContainer
	, FrameLayout placeholderLayout
	, RecyclerView masterList
	, View placeholderView
	) {
		super(bindingComponent, root, localFieldCount);
		this.frameContainer = frameContainer;
		this.masterList = masterList;
		this.placeholderView = placeholderView;
	}

  public static FragmentVoiceSelectMasterBinding bind(@NonNull View view) {
    return (FragmentVoiceSelectMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_voice_select_master);
  }
}
