/*
 * Abstract holder for three views of fragment_utility_pedal, each set once by a subclass
 * constructor: the content FrameLayout, the header anchor exposed as headerView and the
 * RecyclerView passed as pedal. bind builds the binding for an inflated view through the library's
 * default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUtilityPedalBinding extends ViewDataBinding {

    /**
     * There are zero observable fields; the subclass passes this count as localFieldCount.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final FrameLayout fragmentContentsParent;
    @NonNull
    public final View headerView;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUtilityPedalBinding(
          Object bindingComponent, View root, int localFieldCount,
          FrameLayout fragmentContentsParent,
          View headerAnchor,
          RecyclerView pedal
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContentsParent = fragmentContentsParent;
        this.headerView = headerAnchor;
        this.recyclerView = pedal;
    }

  public static FragmentUtilityPedalBinding bind(@NonNull View view) {
    return (FragmentUtilityPedalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_pedal);
  }
}
