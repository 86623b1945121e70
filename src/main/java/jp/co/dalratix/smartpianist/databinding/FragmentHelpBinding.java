/*
 * Holds the root FrameLayout of fragment_help as rootFrame, set once in the constructor, with a
 * bind helper for views inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = root;
    }

    public static final int defaultValue = 0;

  /**
   * The cast assumes the binding found for the view is a FragmentHelpBinding.
   */
  public static FragmentHelpBinding bind(@NonNull View view) {
    return (FragmentHelpBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_help);
  }
}
