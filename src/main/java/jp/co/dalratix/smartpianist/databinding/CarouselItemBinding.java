/*
 * Gives typed access to the carousel_item layout's icon, auto-sizing title and FrameLayout root,
 * and can inflate that layout directly. A subclass resolves the views for the constructor, while
 * inflate goes through ViewDataBinding with the default binding component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView;

public abstract class CarouselItemBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AutoTextSizeTextView titleText;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Only three of the four views are stored; divider reaches no field.
   */
  public CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView iconImage, AutoTextSizeTextView titleText, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToRoot false the new view is not added to root and only takes root's layout params;
   * a null root gives no parent params.
   */
  @NonNull
  public static CarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CarouselItemBinding>inflateInternal(inflater, jp.co.dalratix.smartpianist.R.layout.carousel_item, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
