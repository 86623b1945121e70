/*
 * Each invoke builds a new VoiceSettingReverbPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.settings4.VoiceSettingReverbPresenter

class VoiceSettingReverbPresenterContextBinder(private val f: FeatureContainer) : () -> VoiceSettingReverbPresenter {
    override fun invoke() = VoiceSettingReverbPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
