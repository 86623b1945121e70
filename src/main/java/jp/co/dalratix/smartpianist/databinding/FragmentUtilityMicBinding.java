/*
 * Abstract holder for three views of fragment_utility_mic, each set once by a subclass: the
 * content FrameLayout, the header anchor exposed as navigationBar and the RecyclerView passed as
 * mic. bind builds the binding for an inflated view through the library's default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUtilityMicBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final FrameLayout fragmentContentsParent;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUtilityMicBinding(
          Object bindingComponent, View root, int localFieldCount,
          FrameLayout fragmentContentsParent,
          View headerAnchor,
          RecyclerView mic
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContentsParent = fragmentContentsParent;
        this.navigationBar = headerAnchor;
        this.recyclerView = mic;
    }

  /**
   * Passing the layout id lets the mapper build the matching binding class, so the cast holds.
   */
  public static FragmentUtilityMicBinding bind(@NonNull View view) {
    return (FragmentUtilityMicBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_mic);
  }
}
