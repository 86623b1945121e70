/*
 * Holds final references to the views of the access-point dialog content layout. A subclass maps
 * the views and passes them up through the constructor, which stores each one once. The static
 * bind method asks ViewDataBinding.bind for the binding of an existing view, using the default
 * component and this layout's id, and casts the result to this type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public abstract class FragmentOtherAccessPointDialogContentBinding extends ViewDataBinding {
  public static final int defaultIndex;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText hostEditText;

  @NonNull
  public final TextView hostLabel;

  @NonNull
  public final UIImageView accessPointIcon;

  @NonNull
  public final UIImageView statusIcon;

  @NonNull
  public final TextView ssidLabel;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView hintText;

  static {
     defaultIndex = 0;
   }

   /**
    * Views arrive by position, and most go to the field of the same name. The subclass must keep
    * this exact order: several parameters share a type (two Buttons, two EditTexts, four
    * TextViews), so a swap would still compile.
    */
   public FragmentOtherAccessPointDialogContentBinding(Object _bindingComponent, View _root,
    int _localFieldCount, Button firstButton, RelativeLayout contentLayout, FrameLayout contentView,
    Button secondButton, EditText hostEditText, TextView hostLabel, UIImageView accessPointIcon,
    UIImageView statusIcon, TextView ssidLabel, TextView passwordLabel, EditText passwordEditText,
    TextView hintText) {
     // The parent must be set up first with the local field count the subclass supplies;
     // FragmentOtherAccessPointDialogContentBindingImpl passes 0.
     super(_bindingComponent, _root, _localFieldCount);
     this.firstButton = firstButton;
     this.contentLayout = contentLayout;
     this.secondButton = secondButton;
     this.hostEditText = hostEditText;
     this.hostLabel = hostLabel;
     this.accessPointIcon = accessPointIcon;
     this.statusIcon = statusIcon;
     this.ssidLabel = ssidLabel;
     this.passwordLabel = passwordLabel;
     this.passwordEditText = passwordEditText;
     this.hintText = hintText;
   }

  /**
   * The cast throws ClassCastException if the binding found for the view is of another type.
   */
  public static FragmentOtherAccessPointDialogContentBinding bind(@NonNull View view) {
    return (FragmentOtherAccessPointDialogContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_other_access_point_dialog_content);
  }
}
