/*
 * Exposes a clearable text input as three views: an AllClearTextButton, the container LinearLayout
 * and an EditText. The constructor sets them once under the names allClearButton, containerLayout
 * and titleEditText. The static bind method returns this binding for a view already inflated from
 * view_all_clearable_edit_text.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearTextButton;

public abstract class ViewAllClearableEditTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AllClearTextButton allClearButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final EditText titleEditText;

  public ViewAllClearableEditTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AllClearTextButton clearButton, LinearLayout containerLayout,
      EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allClearButton = clearButton;
    this.containerLayout = containerLayout;
    this.titleEditText = inputText;
  }

  /**
   * Looks up the binding through ViewDataBinding with the default component and the layout id; the
   * cast expects a binding of this layout's type.
   */
  public static ViewAllClearableEditTextBinding bind(@NonNull View view) {
    return (ViewAllClearableEditTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.view_all_clearable_edit_text);
  }
}
