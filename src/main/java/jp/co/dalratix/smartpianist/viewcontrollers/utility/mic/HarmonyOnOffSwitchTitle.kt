/*
 * Supplies the harmony switch label as the localized string R.string.common_183.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object HarmonyOnOffSwitchTitle : () -> String {
    override fun invoke(): String = Localize.getMessage(R.string.common_183)
}
