/*
 * Holds typed references to the demo setting layout's frame layout, recycler view and separator,
 * each assigned once from the matching constructor argument. bind returns the binding for a view
 * already inflated from fragment_demo_setting, cast to this type.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDemoSettingBinding
        extends androidx.databinding.ViewDataBinding {
    public static final int defaultValue = 0;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View separatorView;

    public FragmentDemoSettingBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frameLayout, androidx.recyclerview.widget.RecyclerView recyclerView
            ,android.view.View separatorView) {
        // Passes the root view and the observable field count to ViewDataBinding before the view
        // fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
    }

  public static FragmentDemoSettingBinding bind(@NonNull View view) {
    return (FragmentDemoSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_demo_setting);
  }
}
