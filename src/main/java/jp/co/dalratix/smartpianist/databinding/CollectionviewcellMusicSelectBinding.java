/*
 * Base type for the music select cell binding: only the component, root and field count reach
 * ViewDataBinding, and the four view arguments are not stored.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;

public abstract class CollectionviewcellMusicSelectBinding extends ViewDataBinding {
  public CollectionviewcellMusicSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView button, View color, AutoTextSizeTextView label,
      ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
