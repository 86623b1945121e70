/*
 * Declares typed view fields for the connection wizard frame layout, plus a bind entry point that
 * asks data binding for the binding of an already inflated view. The constructor stores views by
 * argument position, so the bottomButtonsForSearching argument lands in relativeLayout and the
 * frameLayout argument lands in topFrameLayout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConnectionWizardFrameBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.FrameLayout bottomButtonsForCompleting;
    @NonNull
    public final android.widget.FrameLayout topFrameLayout;
    @NonNull
    public final android.view.View separatorView;

    public FragmentConnectionWizardFrameBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.RelativeLayout bottomButtonsForSearching, android.widget.FrameLayout bottomButtonsForCompleting
            , android.widget.FrameLayout frameLayout, android.widget.FrameLayout bottomButtonsForWiFi
            , android.view.View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayout = bottomButtonsForSearching;
        this.bottomButtonsForCompleting = bottomButtonsForCompleting;
        this.topFrameLayout = frameLayout;
        this.separatorView = separatorView;
    }

  /**
   * Passes the default DataBindingComponent and the fragment_connection_wizard_frame layout ID,
   * then casts the result to this type.
   */
  public static FragmentConnectionWizardFrameBinding bind(@NonNull View view) {
    return (FragmentConnectionWizardFrameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_connection_wizard_frame);
  }
}
