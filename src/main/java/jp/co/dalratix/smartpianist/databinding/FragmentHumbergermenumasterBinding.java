/*
 * Holds the root FrameLayout of fragment_humbergermenumaster as rootFrame, set once by the
 * constructor. A bind helper finds the binding for a view inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHumbergermenumasterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FragmentHumbergermenumasterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = root;
    }

    public static final int defaultValue = 0;

  /**
   * Needs a view from fragment_humbergermenumaster; a binding of another type fails the cast.
   */
  public static FragmentHumbergermenumasterBinding bind(@NonNull View view) {
    return (FragmentHumbergermenumasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_humbergermenumaster);
  }
}
