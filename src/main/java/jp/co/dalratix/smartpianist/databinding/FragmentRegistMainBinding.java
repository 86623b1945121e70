/*
 * Declares the eight typed view references for the fragment_regist_main layout, plus a bind helper
 * for a view that is already inflated. Subclasses pass the resolved views in the constructor's
 * parameter order, and the constructor stores each one in a final field under a name that mostly
 * differs from its parameter name.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton;

public abstract class FragmentRegistMainBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final View baseTouchGuard;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final LinearLayout tableViewContainer;

  @NonNull
  public final FrameLayout additionalTouchArea;

  @NonNull
  public final View tableTouchGuard;

  @NonNull
  public final UIButton saveButton;

  @NonNull
  public final RecyclerView tableView;

  @NonNull
  public final View rowDivider;

  static {
    DEFAULT_VALUE = 0;
  }

    /**
     * Arguments go to fields as assigned below; for example, bodyDivider is stored in
     * baseTouchGuard, frameContainer in additionalTouchArea and partEditDone in saveButton.
     */
    public FragmentRegistMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bodyDivider, RelativeLayout containerHeader, LinearLayout containerRange,
        FrameLayout frameContainer, View listDividerView, UIButton partEditDone,
        RecyclerView recyclerView, View rowDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTouchGuard = bodyDivider;
        this.headerBar = containerHeader;
        this.tableViewContainer = containerRange;
        this.additionalTouchArea = frameContainer;
        this.tableTouchGuard = listDividerView;
        this.saveButton = partEditDone;
        this.tableView = recyclerView;
        this.rowDivider = rowDivider;
    }

  /**
   * Binds view through the default component against the fragment_regist_main layout; the cast
   * expects a view from that layout.
   */
  public static FragmentRegistMainBinding bind(@NonNull View view) {
    return (FragmentRegistMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_regist_main);
  }
}
