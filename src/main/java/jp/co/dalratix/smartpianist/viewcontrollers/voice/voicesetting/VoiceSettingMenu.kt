/*
 * Lists the voice setting menu entries and maps each to its localized string resource id; every
 * case yields a non-null id.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.voice.voicesetting

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class VoiceSettingMenu : LocalizedUIProtocol {
    octave,
    mixer,
    reverb;

    /**
     * ローカライズ用StringId
     */
    override val uiTextId: Int? get() = when (this) {
        octave -> R.string.octave_settings
        mixer -> R.string.mixer
        reverb -> R.string.reverb
    }

    companion object
}
