/*
 * Holds the three views of the fragment_firm_update_confirm layout (a divider View, a Button and a
 * ScrollView) in final fields set once by the constructor. bind reaches the instance for an
 * inflated view through ViewDataBinding.bind.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFirmUpdateConfirmBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ScrollView scrollContainer;

    /**
     * A subclass passes the views it found, plus the count of observed fields it tracks.
     */
    public FragmentFirmUpdateConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divi, Button confirm, ScrollView scroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = divi;
        this.confirmButton = confirm;
        this.scrollContainer = scroll;
    }

    public static final int defaultValue = 0;

  /**
   * Only valid for a view inflated from fragment_firm_update_confirm; any other binding type fails
   * the cast.
   */
  public static FragmentFirmUpdateConfirmBinding bind(@NonNull View view) {
    return (FragmentFirmUpdateConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_firm_update_confirm);
  }
}
