/*
 * Singleton that returns the localized noise gate explanation string, looked up anew on each
 * invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object NoiseGateExplanationText : () -> String {

    override fun invoke(): String {
        return Localize.getString(R.string.HID_Smartpianist_NoiseGate_explan)
    }
}
