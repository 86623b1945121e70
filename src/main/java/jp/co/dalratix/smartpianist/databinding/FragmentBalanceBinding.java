/*
 * Declares the typed view fields of the balance layout, filled once by a subclass constructor.
 * bind attaches to an already inflated view of that layout through the default binding component.
 * The scroll view is the only field marked nullable, and FragmentBalanceBindingLandImpl passes
 * null for it.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBalanceBinding extends ViewDataBinding {
  /**
   * Stays zero, and both subclasses also pass 0 as the local field count, so no fields are
   * observed.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View dividerView;

  @Nullable
  public final HorizontalScrollView horizontalscrollview;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameter order differs from field order: the scroll view comes fifth and the divider last.
   * Subclasses must pass their slots in this parameter order.
   */
  public FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeContainer, LinearLayout leftPanel, LinearLayout rightPanel,
      FrameLayout frameContainer, HorizontalScrollView scrollView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeContainer = relativeContainer;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.frameContainer = frameContainer;
    this.horizontalscrollview = scrollView;
    this.dividerView = dividerView;
  }

  /**
   * The view must be the root of the fragment_balance layout. The result is cast to this abstract
   * type, so callers need not know which subclass was built.
   */
  public static FragmentBalanceBinding bind(@NonNull View view) {
    return (FragmentBalanceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_balance);
  }
}
