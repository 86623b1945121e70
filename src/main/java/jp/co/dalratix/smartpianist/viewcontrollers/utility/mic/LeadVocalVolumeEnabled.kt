/*
 * Reports whether the lead vocal volume slider is enabled. It reads the same
 * isVocalHarmonyBalanceEnabled flag as HarmonyVolumeEnabled, so both sliders share one enabled
 * state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class LeadVocalVolumeEnabled(private val controller: MicController): () -> Boolean {
    override fun invoke(): Boolean = controller.isVocalHarmonyBalanceEnabled
}
