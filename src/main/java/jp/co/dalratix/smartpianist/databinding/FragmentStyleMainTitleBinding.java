/*
 * Provides typed access to a root-layout view and the title and subtitle text views of the style
 * main-title layout. A subclass passes them through the protected constructor, and bind attaches a
 * binding to an already inflated view of fragment_style_main_title.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStyleMainTitleBinding extends ViewDataBinding {
  /**
   * This is the view with id rootLayout, which a subclass may keep apart from the root it holds
   * for the layout.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected FragmentStyleMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootLayout, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * The cast relies on the binding found for this layout id being of this type.
   */
  public static FragmentStyleMainTitleBinding bind(@NonNull View view) {
    return (FragmentStyleMainTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_title);
  }
}
