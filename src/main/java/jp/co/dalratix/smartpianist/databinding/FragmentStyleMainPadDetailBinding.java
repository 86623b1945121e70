/*
 * Holds two views of the pad detail layout, exposed as padView and header. A subclass provides
 * them after mapping, and a static bind looks up the binding for an existing view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStyleMainPadDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final View padView;

  @NonNull

  public final View header;


  /**
   * The first view argument is stored as header and the second as padView.
   */
  public FragmentStyleMainPadDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerView, View padView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.header = headerView;
    this.padView = padView;
  }

  /**
   * Returns the binding for an inflated view with this layout id, cast to this type.
   */
  public static FragmentStyleMainPadDetailBinding bind(@NonNull View view) {
    return (FragmentStyleMainPadDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_pad_detail);
  }
}
