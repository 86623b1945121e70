/*
 * Returns a new VoiceSelectPresenter per call, with the container's coreFc as store and store as
 * localize.
 */
package app.autofire

import app.settings4.VoiceSelectPresenter

class VoiceSelectPresenterFactory(
    val container: FeatureContainer
) : () -> VoiceSelectPresenter {
    override fun invoke(): VoiceSelectPresenter = VoiceSelectPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
