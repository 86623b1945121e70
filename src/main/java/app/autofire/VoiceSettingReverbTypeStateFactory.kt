/*
 * Returns a new VoiceSettingReverbTypeState on each call, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.settings4.VoiceSettingReverbTypeState

class VoiceSettingReverbTypeStateFactory(
    val container: FeatureContainer
) : () -> VoiceSettingReverbTypeState {
    override fun invoke(): VoiceSettingReverbTypeState = VoiceSettingReverbTypeState(
        store = container.coreFc,
        localize = container.store
    )
}
