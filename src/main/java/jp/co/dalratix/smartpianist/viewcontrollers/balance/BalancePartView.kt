/*
 * One balance column: inflates view_balance_part into this LinearLayout and exposes its seek bar
 * as volumeSlider and its icon as partOnOffView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewBalancePartBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.BalanceIconImageView

class BalancePartView(context: Context) : LinearLayout(context) {

    lateinit var binding: ViewBalancePartBinding

    lateinit var volumeSlider: VolumeSlider
    lateinit var partOnOffView: BalanceIconImageView

    /**
     * Both views are assigned during construction, so callers can use them as soon as the view
     * exists.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.view_balance_part,
            this,
            true
        )

        volumeSlider = binding.inputSeekbar
        partOnOffView = binding.iconImageview
    }
}
