/*
 * Keeps typed references to the demo main layout's views and offers bind for a view already
 * inflated from fragment_demo_main. The constructor matches arguments to fields by name except for
 * two: the recyclerView argument is stored as demoRecyclerView and activityIndicator as indicator.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDemoMainBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView demoRecyclerView;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView indicator;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.FrameLayout topFrameLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public FragmentDemoMainBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout topFrameLayout, android.widget.FrameLayout frameLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout linearLayout
            , jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView activityIndicator
            , android.view.View separatorView) {
        // The base constructor runs first; it records the root view and how many observable fields
        // (localFieldCount) to track.
        super(bindingComponent, root, localFieldCount);
        this.topFrameLayout = topFrameLayout;
        this.demoRecyclerView = recyclerView;
        this.indicator = activityIndicator;
        this.linearLayout = linearLayout;
        this.separatorView = separatorView;
    }

  /**
   * Uses DataBindingUtil's default component; the cast assumes the view was inflated from
   * fragment_demo_main.
   */
  public static FragmentDemoMainBinding bind(@NonNull View view) {
    return (FragmentDemoMainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_demo_main);
  }
}
