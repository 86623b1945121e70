/*
 * Singleton returning the localized vocal harmony explanation via Localize.getString, looked up on
 * each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object VocalHarmonyExplanationText : () -> String {

    override fun invoke(): String {
        return Localize.getString(R.string.HID_Smartpianist_Vocal_Harmony)
    }
}
