/*
 * Exposes the three views of the part-setting layout as final fields set once by a subclass
 * constructor: a FrameLayout, a TextView and an OKMultiSelectSegmentedControl. The static bind
 * returns the same typed access for an existing view of that layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okmultiselectsegmentedcontrol.OKMultiSelectSegmentedControl;

public abstract class FragmentSongMainSettingPartBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final OKMultiSelectSegmentedControl partSegmentsControl;

    /**
     * The segmentControl argument is stored as partSegmentsControl. Arguments are bound by
     * position, not by name.
     */
    public FragmentSongMainSettingPartBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout rootLayout, TextView labelText, OKMultiSelectSegmentedControl segmentControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.partSegmentsControl = segmentControl;
    }

    public static final int DEFAULT_VARIANT = 0;

  /**
   * Uses the default binding component and the fragment_song_main_setting_part layout id, then
   * casts the result.
   */
  public static FragmentSongMainSettingPartBinding bind(@NonNull View view) {
    return (FragmentSongMainSettingPartBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_part);
  }
}
