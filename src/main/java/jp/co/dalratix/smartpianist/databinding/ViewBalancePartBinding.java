/*
 * Holds the two views of one balance part row, an icon and a volume slider, as public final fields
 * for the code that drives it; the Impl supplies them by position.
 */
package jp.co.dalratix.smartpianist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.co.dalratix.smartpianist.viewcontrollers.balance.VolumeSlider;
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.BalanceIconImageView;

public abstract class ViewBalancePartBinding extends ViewDataBinding {

    @NonNull
    public final BalanceIconImageView iconImageview;

    @NonNull
    public final VolumeSlider inputSeekbar;

    /**
     * balanceIcon is stored as iconImageview and volumeSlider as inputSeekbar.
     */
    public ViewBalancePartBinding(Object _bindingComponent, View _root, int _localFieldCount, BalanceIconImageView balanceIcon, VolumeSlider volumeSlider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageview = balanceIcon;
        this.inputSeekbar = volumeSlider;
    }
}
