/*
 * Gives typed access to a frame container, a RecyclerView table list and a placeholder view of the
 * fragment_voice_setting_master_table layout, each set once by a concrete subclass. The bind
 * method attaches a binding of this type to an existing root view through the data binding
 * library.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVoiceSettingMasterTableBinding
extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	@NonNull
	public final FrameLayout frameContainer;
	@NonNull
	public final RecyclerView tableList;
	@NonNull
	public final View placeholderView;

	/**
	 * placeholderLayout is not stored in any field, so the Impl subclass can pass null for it; the
	 * other three arguments fill the fields in order.
	 */
	public FragmentVoiceSettingMasterTableBinding(Object bindingComponent, View root, int localFieldCount
	, FrameLayout frameContainer
	, FrameLayout placeholderLayout
	, RecyclerView tableList
	, View placeholderView
	) {
		super(bindingComponent, root, localFieldCount);
		this.frameContainer = frameContainer;
		this.tableList = tableList;
		this.placeholderView = placeholderView;
	}

  public static FragmentVoiceSettingMasterTableBinding bind(@NonNull View view) {
    return (FragmentVoiceSettingMasterTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_voice_setting_master_table);
  }
}
