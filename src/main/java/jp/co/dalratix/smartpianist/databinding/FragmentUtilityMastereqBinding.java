/*
 * Abstract holder for the views of fragment_utility_mastereq: five MasterEQBandView controls, a
 * KJEQView graph, a title TextView, the content FrameLayout and several plain Views. A subclass
 * passes every view in one constructor call, whose parameter order must match that subclass's
 * casts; after that, every field is final. bind builds the binding for an inflated view through
 * the library's default component, with the layout id choosing the binding class.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEQBandView;
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJEQView;

public abstract class FragmentUtilityMastereqBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    @NonNull
    public final MasterEQBandView bandViewBass;
    @NonNull
    public final MasterEQBandView bandViewHigh;
    @NonNull
    public final MasterEQBandView bandViewLowerMiddle;
    @NonNull
    public final MasterEQBandView bandViewUpperMiddle;
    @NonNull
    public final MasterEQBandView bandViewVeryHigh;
    @NonNull
    public final TextView checkTitle;
    @NonNull
    public final KJEQView eqGraphView;
    @NonNull
    public final FrameLayout fragmentContentsParent;
    @NonNull
    public final View guideLine;
    @NonNull
    public final View guide;
    @NonNull
    public final View headerAnchor;
    @NonNull
    public final View space;

    /**
     * Seventeen views follow the three base arguments. A swapped pair of same-typed arguments,
     * such as two band views, still compiles but stores the wrong view in a field.
     */
    public FragmentUtilityMastereqBinding(
          Object bindingComponent, View root, int localFieldCount,
          MasterEQBandView bandViewBass,
          MasterEQBandView bandViewHigh,
          MasterEQBandView bandViewLowerMiddle,
          MasterEQBandView bandViewUpperMiddle,
          MasterEQBandView bandViewVeryHigh,
          View guide,
          TextView checkTitle,
          KJEQView eqGraphView,
          FrameLayout fragmentContentsParent,
          View guideLine,
          View guide2,
          Guideline guideline14,
          Guideline guideline4,
          Guideline guideline8,
          Guideline guidlineCenter,
          View headerAnchor,
          View space
    ) {
        // localFieldCount sizes the base class's tracking of observable fields. Subclasses pass 0,
        // which matches LOCAL_FIELD_COUNT.
        super(bindingComponent, root, localFieldCount);
        this.bandViewBass = bandViewBass;
        this.bandViewHigh = bandViewHigh;
        this.bandViewLowerMiddle = bandViewLowerMiddle;
        this.bandViewUpperMiddle = bandViewUpperMiddle;
        this.bandViewVeryHigh = bandViewVeryHigh;
        this.checkTitle = checkTitle;
        this.eqGraphView = eqGraphView;
        this.fragmentContentsParent = fragmentContentsParent;
        this.guideLine = guideLine;
        this.guide = guide2;
        this.headerAnchor = headerAnchor;
        this.space = space;
    }

  /**
   * The layout id picks the binding class that the mapper builds, and the cast relies on that.
   */
  public static FragmentUtilityMastereqBinding bind(@NonNull View view) {
    return (FragmentUtilityMastereqBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_utility_mastereq);
  }
}
