/*
 * Holds typed references to the change log layout: a confirm and a close button, the scroll view
 * with its auto sizing text view, a frame layout and a separator. bind returns the binding for a
 * view inflated from fragment_firm_change_log. Each field is final and set once from the
 * constructor argument with the same name.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFirmChangeLogBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView changeLogTextView;

    /**
     * The argument order fixes which slot the subclass passes for each view; reordering these
     * parameters means changing every caller.
     */
    public FragmentFirmChangeLogBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button confirmButton, android.widget.FrameLayout frameLayout
            , android.view.View separatorView
            , android.widget.Button closeButton, android.widget.ScrollView scrollView
            , jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AutoTextSizeTextView changeLogTextView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.frameLayout = frameLayout;
        this.separatorView = separatorView;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
        this.changeLogTextView = changeLogTextView;
    }

  /**
   * Casts the data binding result for fragment_firm_change_log to this type.
   */
  public static FragmentFirmChangeLogBinding bind(@NonNull View view) {
    return (FragmentFirmChangeLogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_firm_change_log);
  }
}
