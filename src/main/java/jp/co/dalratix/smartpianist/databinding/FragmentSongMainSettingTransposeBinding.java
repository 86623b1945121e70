/*
 * Holds the views of the transpose-setting layout in final fields assigned once by a subclass
 * constructor: a FrameLayout, a label TextView, a CustomSliderView and a value TextView. bind
 * returns that typed access for a view already inflated from the layout.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView;

public abstract class FragmentSongMainSettingTransposeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final CustomSliderView transposeSlider;

    @NonNull
    public final TextView valueText;

    /**
     * The rootLayout argument is stored in contentView. The other arguments keep their names, and
     * all of them bind by position.
     */
    public FragmentSongMainSettingTransposeBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrameLayout rootLayout, TextView labelText, CustomSliderView transposeSlider, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = rootLayout;
        this.labelText = labelText;
        this.transposeSlider = transposeSlider;
        this.valueText = valueText;
    }

    public static final int DEFAULT_VARIANT = 0;

  /**
   * Casts the binding found for fragment_song_main_setting_transpose under the default component.
   */
  public static FragmentSongMainSettingTransposeBinding bind(@NonNull View view) {
    return (FragmentSongMainSettingTransposeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        jp.co.dalratix.smartpianist.R.layout.fragment_song_main_setting_transpose);
  }
}
