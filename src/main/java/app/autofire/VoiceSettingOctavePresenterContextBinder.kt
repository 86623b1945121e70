/*
 * Each invoke builds a new VoiceSettingOctavePresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.settings4.VoiceSettingOctavePresenter

class VoiceSettingOctavePresenterContextBinder(private val f: FeatureContainer) : () -> VoiceSettingOctavePresenter {
    override fun invoke() = VoiceSettingOctavePresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
