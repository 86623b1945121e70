/*
 * Returns the localized description of mic settings and presets from a string resource, read on
 * each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

object MicSettingExplanationMessage : () -> String
{
    override fun invoke(): String {
        return Localize.getString(R.string.mic_setting_and_preset_description)
    }
}
