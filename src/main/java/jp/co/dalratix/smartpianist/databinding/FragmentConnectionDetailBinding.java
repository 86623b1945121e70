/*
 * Gives typed access to ten views of the connection detail layout, assigned once by a subclass
 * constructor. bind returns the binding for a view inflated from that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText;

public abstract class FragmentConnectionDetailBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final View channelCell;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AllClearableEditText clearableEditText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View separatorView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameter names and order differ from the fields: topDivider is stored in channelCell, and
   * statusText arrives last although it is the third field. A subclass must therefore pass slots
   * by parameter position.
   */
  public FragmentConnectionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topDivider, View bottomDivider, RelativeLayout relativeContainer,
      LinearLayout linearContainer, FrameLayout frameContainer, View separatorView,
      AllClearableEditText clearableEditText, TextView hintText, View lineView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The value passed as topDivider ends up in channelCell; no field is named topDivider.
    this.channelCell = topDivider;
    this.bottomDivider = bottomDivider;
    this.statusText = statusText;
    this.relativeContainer = relativeContainer;
    this.linearContainer = linearContainer;
    this.clearableEditText = clearableEditText;
    this.frameContainer = frameContainer;
    this.hintText = hintText;
    this.lineView = lineView;
    this.separatorView = separatorView;
  }

  /**
   * Cast to this abstract type, so the view must be the root of the connection detail layout.
   */
  public static FragmentConnectionDetailBinding bind(@NonNull View view) {
    return (FragmentConnectionDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_connection_detail);
  }
}
