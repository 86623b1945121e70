/*
 * Holds a parameter-select table cell binding and exposes containerLayout as its view field. Its
 * constructor receives a preview image, the container LinearLayout, a UIImageView handler, two
 * more images and a label. The ViewDataBinding base keeps the root and the rebind state.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView;

public abstract class TableviewcellParameterselectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  public TableviewcellParameterselectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView preview, LinearLayout containerLayout,
      UIImageView handler, ImageView electric, ImageView background, AutoTextSizeTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
