/*
 * Declares a binding with no view fields for the fragment_reverb_type_select layout, plus a bind
 * helper that attaches it to a view that is already inflated.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReverbTypeSelectBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block; this class does not read it.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentReverbTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentReverbTypeSelectBinding bind(@NonNull View view) {
    // The cast assumes view was inflated from fragment_reverb_type_select.
    return (FragmentReverbTypeSelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_reverb_type_select);
  }
}
