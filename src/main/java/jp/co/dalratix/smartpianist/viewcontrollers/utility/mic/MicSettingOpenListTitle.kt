/*
 * Returns the localized title of the mic setting and preset entry, the same string the opened
 * table uses as its title.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object MicSettingOpenListTitle : () -> String {
    override fun invoke(): String {
        return Localize.getMessage(R.string.mic_setting_and_preset)
    }
}
