/*
 * Each invoke builds a new VoiceSettingMenuPresenter from the container's core value and its
 * store.
 */
package app.autofire

import app.settings4.VoiceSettingMenuPresenter

class VoiceSettingMenuPresenterContextBinder(private val f: FeatureContainer) : () -> VoiceSettingMenuPresenter {
    override fun invoke() = VoiceSettingMenuPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
