/*
 * Holds typed references to the fragment_firm_eula layout's agree button, frame layout, separator
 * and scroll view, each assigned once from the same-named constructor argument. bind looks up the
 * binding for a view already inflated from that layout and casts it to this type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFirmEulaBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final android.widget.Button agreeButton;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.ScrollView scrollView;

    public FragmentFirmEulaBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button agreeButton, android.widget.FrameLayout frameLayout, android.view.View separatorView
            , android.widget.ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.agreeButton = agreeButton;
        this.frameLayout = frameLayout;
        this.separatorView = separatorView;
        this.scrollView = scrollView;
    }

  /**
   * Uses the default DataBindingComponent, so no custom component takes part in creating the
   * binding.
   */
  public static FragmentFirmEulaBinding bind(@NonNull View view) {
    return (FragmentFirmEulaBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_firm_eula);
  }
}
