/*
 * Base binding for the master EQ menu layout; it declares no view fields and hands its three
 * arguments to ViewDataBinding.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMasterEqMenuBinding extends ViewDataBinding {
  protected FragmentMasterEqMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
