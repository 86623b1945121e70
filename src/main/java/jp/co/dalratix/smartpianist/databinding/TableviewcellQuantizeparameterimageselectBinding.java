/*
 * Holds a quantize parameter image cell binding. Its constructor receives two ImageViews and the
 * container LinearLayout and keeps containerLayout for callers, leaving the root and rebind state
 * to ViewDataBinding.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TableviewcellQuantizeparameterimageselectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  public TableviewcellQuantizeparameterimageselectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView preview, LinearLayout containerLayout, ImageView parameter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
