/*
 * Abstract holder for three views of fragment_utility_system, each set once by a subclass: the
 * content FrameLayout, the header anchor exposed as navigationBar and the RecyclerView passed as
 * system. bind builds the binding for an inflated view through the library's default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUtilitySystemBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final FrameLayout fragmentContentsParent;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUtilitySystemBinding(
          Object bindingComponent, View root, int localFieldCount,
          FrameLayout fragmentContentsParent,
          View headerAnchor,
          RecyclerView system
    ) {
        // localFieldCount sizes the base class's tracking of observable fields; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.fragmentContentsParent = fragmentContentsParent;
        this.navigationBar = headerAnchor;
        this.recyclerView = system;
    }

  public static FragmentUtilitySystemBinding bind(@NonNull View view) {
    return (FragmentUtilitySystemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_system);
  }
}
