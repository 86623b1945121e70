/*
 * Abstract holder for three views of fragment_utility_master_tune, each set once by a subclass
 * constructor: the content FrameLayout, the header anchor exposed as navigationBar and the
 * RecyclerView passed as masterTune. bind builds the binding for an inflated view through the
 * library's default component.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentUtilityMasterTuneBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final FrameLayout fragmentContentsParent;
    @NonNull
    public final View navigationBar;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentUtilityMasterTuneBinding(
          Object bindingComponent, View root, int localFieldCount,
          FrameLayout fragmentContentsParent,
          View headerAnchor,
          RecyclerView masterTune
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContentsParent = fragmentContentsParent;
        this.navigationBar = headerAnchor;
        this.recyclerView = masterTune;
    }

  /**
   * The layout id tells the data binding mapper which binding class to build, and the cast to this
   * type relies on that.
   */
  public static FragmentUtilityMasterTuneBinding bind(@NonNull View view) {
    return (FragmentUtilityMasterTuneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_master_tune);
  }
}
