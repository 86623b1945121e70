/*
 * Holds the beat lamp and timing-circle views of the section-change timing layout for code that
 * drives them. A concrete subclass finds the views and passes them to the constructor, and bind
 * wraps an already inflated root.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.BeatLampView;
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.SectionChangeTimingCircleView;

public abstract class FragmentSectionChangeTimingCircleBinding extends ViewDataBinding {
  @NonNull
  public final BeatLampView beatLampView;

  @NonNull
  public final SectionChangeTimingCircleView sectionChangeTimingCircleView;

  /**
   * The subclass decides which found view lands in each parameter. Both fields are final, so they
   * are set once here.
   */
  public FragmentSectionChangeTimingCircleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BeatLampView beatLampView,
      SectionChangeTimingCircleView sectionChangeTimingCircleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beatLampView = beatLampView;
    this.sectionChangeTimingCircleView = sectionChangeTimingCircleView;
  }

  /**
   * Looks up the binding for this layout id with the default component. The view must be the root
   * of that layout.
   */
  public static FragmentSectionChangeTimingCircleBinding bind(@NonNull View view) {
    return (FragmentSectionChangeTimingCircleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_section_change_timing_circle);
  }
}
