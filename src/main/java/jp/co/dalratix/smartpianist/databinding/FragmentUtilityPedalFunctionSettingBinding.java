/*
 * Abstract holder for three views of fragment_utility_pedal_function_setting, each set once by a
 * subclass: the content FrameLayout, the header anchor exposed as headerView and the RecyclerView
 * passed as pedalFunctionSetting. bind builds the binding for an inflated view through the
 * library's default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUtilityPedalFunctionSettingBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final FrameLayout fragmentContentsParent;
    @NonNull
    public final View headerView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUtilityPedalFunctionSettingBinding(
          Object bindingComponent, View root, int localFieldCount,
          FrameLayout fragmentContentsParent,
          View headerAnchor,
          RecyclerView pedalFunctionSetting
    ) {
        // localFieldCount sizes the base class's tracking of observable fields; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.fragmentContentsParent = fragmentContentsParent;
        this.headerView = headerAnchor;
        this.recyclerView = pedalFunctionSetting;
    }

  /**
   * The layout id selects the binding class that the mapper builds, and the cast relies on that.
   */
  public static FragmentUtilityPedalFunctionSettingBinding bind(@NonNull View view) {
    return (FragmentUtilityPedalFunctionSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_pedal_function_setting);
  }
}
