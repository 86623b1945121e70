/*
 * Exposes the root FrameLayout of fragment_firmware_update_presenter as rootFrame. It accepts four
 * Guideline views as well, and two shown implementations pass those differently. bind finds the
 * binding for an inflated view of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFirmwareUpdatePresenterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Of the five view arguments, only root is stored; the guideline arguments may be null, and
     * the Impl subclass passes null for all four.
     */
    public FragmentFirmwareUpdatePresenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline startEdgeGuideline, Guideline topEdgeGuideline, Guideline trailingEdge, Guideline bottomEdge, FrameLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = root;
    }

    public static final int defaultValue = 0;

  public static FragmentFirmwareUpdatePresenterBinding bind(@NonNull View view) {
    return (FragmentFirmwareUpdatePresenterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_firmware_update_presenter);
  }
}
