/*
 * Returns the localized description of the mic switch and volume adjustment, read from a string
 * resource on each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object MicOnOffAndVolumeExplanationMessage : () -> String {
    override fun invoke(): String {
        return Localize.getString(R.string.mic_switch_volume_adjustment_description)
    }
}
