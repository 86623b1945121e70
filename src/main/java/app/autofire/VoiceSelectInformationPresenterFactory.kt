/*
 * Returns a new VoiceSelectInformationPresenter on each call, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import app.settings4.VoiceSelectInformationPresenter

class VoiceSelectInformationPresenterFactory(
    val container: FeatureContainer
) : () -> VoiceSelectInformationPresenter {
    override fun invoke(): VoiceSelectInformationPresenter = VoiceSelectInformationPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
