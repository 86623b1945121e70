/*
 * Exposes the single container view of the chord layout as chordLabelContainer. A static bind
 * fetches the binding for an existing view.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.FrameLayoutEx;

public abstract class FragmentStyleMainChordBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  @NonNull
  public final FrameLayoutEx chordLabelContainer;

  /**
   * The only view argument is stored as chordLabelContainer.
   */
  public FragmentStyleMainChordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayoutEx frameLayoutEx) {
    super( _bindingComponent, _root, _localFieldCount);
    this.chordLabelContainer = frameLayoutEx;
  }

  /**
   * Casts the binding found for this layout id. The cast assumes the result is a subclass of this
   * type.
   */
  public static FragmentStyleMainChordBinding bind(@NonNull View view) {
    return (FragmentStyleMainChordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_style_main_chord);
  }
}
