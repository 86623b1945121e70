/*
 * Exposes the RecyclerView of variations and the ArrangeVariationView of the
 * fragment_arrange_variation_select layout. bind attaches to a view already inflated from that
 * layout using the default binding component and narrows the result to this type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange.ArrangeVariationView;

public abstract class FragmentArrangeVariationSelectBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  @NonNull
  public final RecyclerView variationList;

  @NonNull
  public final ArrangeVariationView variationView;

  /**
   * Only variationList and variationView become fields; the root argument reaches no field, and
   * _root goes to ViewDataBinding.
   */
  public FragmentArrangeVariationSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View root, RecyclerView variationList,
      ArrangeVariationView variationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variationList = variationList;
    this.variationView = variationView;
  }

  public static FragmentArrangeVariationSelectBinding bind(@NonNull View view) {
    return (FragmentArrangeVariationSelectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_arrange_variation_select);
  }
}
