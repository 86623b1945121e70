/*
 * Abstract binding base for the search controller layout. It exposes the root FrameLayout and
 * offers a static bind that builds a binding for an already inflated view through the default
 * component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUisearchcontrollerBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	@NonNull
    public final android.widget.FrameLayout frameLayout;

	public FragmentUisearchcontrollerBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.FrameLayout frameLayout
) {
        super(_bindingComponent, _root, _localFieldCount);
        // The only view this binding exposes.
        this.frameLayout = frameLayout;
    }

  /**
   * Delegates to ViewDataBinding.bind with this layout's resource id and casts the result.
   */
  public static FragmentUisearchcontrollerBinding bind(@NonNull View view) {
    return (FragmentUisearchcontrollerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_uisearchcontroller);
  }
}
