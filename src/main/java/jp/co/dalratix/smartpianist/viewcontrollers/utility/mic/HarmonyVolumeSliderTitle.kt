/*
 * Supplies the harmony volume slider label as the localized string R.string.common_184.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object HarmonyVolumeSliderTitle : () -> String {
    override fun invoke(): String  = Localize.getMessage(R.string.common_184)
}
