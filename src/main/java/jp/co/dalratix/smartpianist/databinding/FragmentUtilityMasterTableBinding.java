/*
 * Abstract binding base for the utility master table layout. It keeps the FrameLayout,
 * RecyclerView and a content View for callers, and offers a static bind for a view that is already
 * inflated. Of the four view arguments, the second FrameLayout is the only one not stored.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUtilityMasterTableBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	@NonNull
    public final android.widget.FrameLayout frameLayout;

	@NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

	@NonNull
	public final android.view.View contentView;

	public FragmentUtilityMasterTableBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.FrameLayout frameLayout
, android.widget.FrameLayout frameLayout2
, androidx.recyclerview.widget.RecyclerView recyclerView
, android.view.View view
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        // The plain View argument is exposed as contentView, the same way as in the style-setting
        // master table binding.
        this.contentView = view;
    }

  /**
   * Builds the binding with the default DataBindingComponent and this layout's resource id, then
   * casts it to this type.
   */
  public static FragmentUtilityMasterTableBinding bind(@NonNull View view) {
    return (FragmentUtilityMasterTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_table);
  }
}
