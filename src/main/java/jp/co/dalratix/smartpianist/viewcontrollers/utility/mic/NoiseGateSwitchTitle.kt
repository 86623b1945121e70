/*
 * Singleton supplying the localized title for the noise gate switch, fetched with
 * Localize.getMessage on each call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object NoiseGateSwitchTitle : () -> String {

    override fun invoke(): String {
        return Localize.getMessage(R.string.IDS_SmartPianist_TOEM_Kerning_31)
    }
}
