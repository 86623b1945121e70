/*
 * Keeps the single LinearLayout of a bound view tree in a public final field, assigned once in the
 * constructor right after the ViewDataBinding base has been set up.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMicinputlevelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout micInputLevelLayout;

  public ViewMicinputlevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout micInputLevelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.micInputLevelLayout = micInputLevelLayout;
  }
}
