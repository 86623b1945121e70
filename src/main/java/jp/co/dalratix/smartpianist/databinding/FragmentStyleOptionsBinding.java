/*
 * Holds typed references to the two id'd views of the fragment_style_options layout; a concrete
 * subclass fills them through the constructor, and bind attaches to a view that was already
 * inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStyleOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View optionsLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The two views must be passed in this argument order; both fields are final, so they cannot be
   * reassigned later.
   */
  protected FragmentStyleOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, View optionsLayout, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsLayout = optionsLayout;
    this.scrollView = scrollView;
  }

  public static FragmentStyleOptionsBinding bind(@NonNull View view) {
    return (FragmentStyleOptionsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_options);
  }
}
