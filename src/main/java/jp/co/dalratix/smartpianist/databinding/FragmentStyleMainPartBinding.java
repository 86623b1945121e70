/*
 * Holds the multi-select segmented control and the label view of the style part layout, which a
 * subclass passes in through the constructor. A static bind returns the binding for an existing
 * view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.OKMultiSelectSegmentedControl;

public abstract class FragmentStyleMainPartBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final OKMultiSelectSegmentedControl multiSegment;

  @NonNull
  public final TextView labelView;

  /**
   * The control argument is stored as multiSegment, and the text view as labelView.
   */
  public FragmentStyleMainPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OKMultiSelectSegmentedControl control, TextView textView) {
    super( _bindingComponent, _root, _localFieldCount);
    this.multiSegment = control;
    this.labelView = textView;
  }

  /**
   * Looks up the binding for an inflated view by this layout id. The cast assumes the result is a
   * subclass of this type.
   */
  public static FragmentStyleMainPartBinding bind(@NonNull View view) {
    return (FragmentStyleMainPartBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_part);
  }
}
