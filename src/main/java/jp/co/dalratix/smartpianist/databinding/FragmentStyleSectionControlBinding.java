/*
 * Holds typed references to the section-control layout's views: a dynamics indicator and four
 * section buttons, A to D, all of the app's own view classes. More than one concrete subclass
 * extends it, and each passes the same five views to the constructor. Callers use this type and
 * need not know which subclass bind returns.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.DynamicsIndicatorView;
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views.SectionButton;

public abstract class FragmentStyleSectionControlBinding extends ViewDataBinding {
  @NonNull
  public final DynamicsIndicatorView dynamicsIndicatorView;

  @NonNull
  public final SectionButton sectionButtonA;

  @NonNull
  public final SectionButton sectionButtonB;

  @NonNull
  public final SectionButton sectionButtonC;

  @NonNull
  public final SectionButton sectionButtonD;

  protected FragmentStyleSectionControlBinding(Object _bindingComponent, View _root, int _localFieldCount, DynamicsIndicatorView dynamicsIndicatorView, SectionButton sectionButtonA, SectionButton sectionButtonB, SectionButton sectionButtonC, SectionButton sectionButtonD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicsIndicatorView = dynamicsIndicatorView;
    this.sectionButtonA = sectionButtonA;
    this.sectionButtonB = sectionButtonB;
    this.sectionButtonC = sectionButtonC;
    this.sectionButtonD = sectionButtonD;
  }

  /**
   * Returns whichever subclass the library maps to the root's layout tag, so the cast holds for
   * each of them.
   */
  public static FragmentStyleSectionControlBinding bind(@NonNull View view) {
    return (FragmentStyleSectionControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_section_control);
  }
}
