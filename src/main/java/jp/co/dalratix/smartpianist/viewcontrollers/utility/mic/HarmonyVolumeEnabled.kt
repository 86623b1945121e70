/*
 * Reports whether the harmony volume slider is enabled by reading the controller's
 * isVocalHarmonyBalanceEnabled flag.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class HarmonyVolumeEnabled(private val controller: MicController) : () -> Boolean {
    override fun invoke(): Boolean = controller.isVocalHarmonyBalanceEnabled
}
