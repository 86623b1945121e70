/*
 * Holds typed references to the phone variant of the demo main layout and provides bind for a view
 * inflated from fragment_demo_main_phone. The first frame layout argument is stored as
 * frameLayout, and activityIndicator is stored as indicator, alongside recyclerView and
 * separatorView.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDemoMainPhoneBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView indicator;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public FragmentDemoMainPhoneBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frameLayout1, android.widget.FrameLayout frameLayout2,
                                           androidx.recyclerview.widget.RecyclerView recyclerView
            ,jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView activityIndicator
                                           , android.view.View separatorView) {
        super(bindingComponent, root, localFieldCount);

        this.frameLayout   = frameLayout1;
        this.recyclerView = recyclerView;
        this.indicator = activityIndicator;
        this.separatorView = separatorView;
    }

  /**
   * Casts the binding that the default component returns for this view and layout; call it only on
   * a view inflated from fragment_demo_main_phone.
   */
  public static FragmentDemoMainPhoneBinding bind(@NonNull View view) {
    return (FragmentDemoMainPhoneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_demo_main_phone);
  }
}
