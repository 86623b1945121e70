/*
 * Holds typed references to the demo player layout's views, including the playback control view
 * and the activity indicator, and provides bind for a view inflated from fragment_demo_player. The
 * constructor stores arguments by position, so field names must be mapped back: separatorView ends
 * up in navigationBar and controlsLayout in navigationController.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDemoPlayerBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * Holds the view passed as separatorView; its declared type is plain View.
     */
    @NonNull
    public final View navigationBar;
    /**
     * Holds the controlsLayout argument.
     */
    @NonNull
    public final android.widget.LinearLayout navigationController;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView indicator;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoPlaybackControlView playbackControlView;

    /**
     * Takes seven views in a fixed order; the generated subclass supplies them from its slot
     * array.
     */
    public FragmentDemoPlayerBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout linearLayout, android.widget.RelativeLayout relativeLayout
            , jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIActivityIndicatorView activityIndicator
            , android.view.View separatorView, android.widget.LinearLayout controlsLayout
            , jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoPlaybackControlView playbackControlView
            , android.widget.FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.indicator = activityIndicator;
        this.navigationBar = separatorView;
        this.navigationController = controlsLayout;
        this.playbackControlView = playbackControlView;
        this.frameLayout = frameLayout;
    }

  /**
   * Casts the binding created for fragment_demo_player; the view must come from that layout for
   * the cast to match.
   */
  public static FragmentDemoPlayerBinding bind(@NonNull View view) {
    return (FragmentDemoPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_demo_player);
  }
}
