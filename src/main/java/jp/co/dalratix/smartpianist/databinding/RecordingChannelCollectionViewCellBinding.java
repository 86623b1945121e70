/*
 * Holds the views of a recording channel cell: an AutoTextSizeTextView title, an icon ImageView
 * and the plain View selectionView. Each is final and set once by the constructor from views a
 * subclass finds in the inflated tree.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;

public abstract class RecordingChannelCollectionViewCellBinding extends ViewDataBinding {
  @NonNull
  public final AutoTextSizeTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View selectionView;

  public RecordingChannelCollectionViewCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoTextSizeTextView titleText, ImageView iconImage, View selectionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.selectionView = selectionView;
  }
}
