/*
 * Abstract binding base for the utility keyboard table layout. It exposes the root FrameLayout, a
 * separator View and a RecyclerView, and offers a static bind that builds a binding for an already
 * inflated view through the default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUtilityKeyboardTableBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	@NonNull
    public final android.widget.FrameLayout frameLayout;

	@NonNull
    public final android.view.View separatorView;

	@NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

	public FragmentUtilityKeyboardTableBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.FrameLayout frameLayout
,android.view.View view
, androidx.recyclerview.widget.RecyclerView recyclerView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        // The plain View argument is exposed as separatorView.
        this.separatorView = view;
        this.recyclerView = recyclerView;
    }

  /**
   * Delegates to ViewDataBinding.bind with this layout's resource id and casts the result.
   */
  public static FragmentUtilityKeyboardTableBinding bind(@NonNull View view) {
    return (FragmentUtilityKeyboardTableBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_keyboard_table);
  }
}
