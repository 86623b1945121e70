/*
 * Gives the fragment_recording_channel_picker layout a binding type with no view fields, exposing
 * only the root through the base class and a static bind for an already inflated root.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecordingChannelPickerBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public FragmentRecordingChannelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  public static FragmentRecordingChannelPickerBinding bind(@NonNull View view) {
    // Casts the binding returned for this layout id to this type.
    return (FragmentRecordingChannelPickerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_recording_channel_picker);
  }
}
