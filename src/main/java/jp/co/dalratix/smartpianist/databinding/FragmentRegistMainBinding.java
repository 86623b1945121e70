package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton;

/**
 * Base binding for the registration main screen. It has eight view fields, all final and NonNull.
 */
public abstract class FragmentRegistMainBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final View bodyDivider;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout containerRange;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final View listDividerView;

  @NonNull
  public final UIButton partEditDone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View rowDivider;

  static {
    DEFAULT_VALUE = 0;
  }

    /**
     * Subclasses supply the views by position in this order. The parameter list and the field set
     * must change together.
     */
    public FragmentRegistMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bodyDivider, RelativeLayout containerHeader, LinearLayout containerRange,
        FrameLayout frameContainer, View listDividerView, UIButton partEditDone,
        RecyclerView recyclerView, View rowDivider) {
        // The base constructor runs before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyDivider = bodyDivider;
        this.containerHeader = containerHeader;
        this.containerRange = containerRange;
        this.frameContainer = frameContainer;
        this.listDividerView = listDividerView;
        this.partEditDone = partEditDone;
        this.recyclerView = recyclerView;
        this.rowDivider = rowDivider;
    }
}
