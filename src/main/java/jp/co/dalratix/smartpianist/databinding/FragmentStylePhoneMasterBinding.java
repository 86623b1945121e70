/*
 * Holds typed references to the five id'd views of the fragment_style_phone_master layout: two
 * divider views, an icon, a title text and a linear layout. The subclass passes them in the
 * constructor's argument order, and bind attaches to a view already inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStylePhoneMasterBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  protected FragmentStylePhoneMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, ImageView iconImage, LinearLayout listLayout, TextView titleText, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.iconImage = iconImage;
    this.listLayout = listLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  /**
   * The view must be the root inflated from fragment_style_phone_master, because the library picks
   * the implementation from the root's layout tag.
   */
  public static FragmentStylePhoneMasterBinding bind(@NonNull View view) {
    return (FragmentStylePhoneMasterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_phone_master);
  }
}
