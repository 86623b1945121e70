/*
 * Builds a new SongSettingMIDIEditMixPresenter per call from coreFc and store, plus a
 * voiceIconRepo fetched from container.core() at each invoke.
 */
package app.autofire

import app.presenter.SongSettingMIDIEditMixPresenter

class SongSettingMIDIEditMixPresenterFactory(
    val container: FeatureContainer
) : () -> SongSettingMIDIEditMixPresenter {
    override fun invoke(): SongSettingMIDIEditMixPresenter = SongSettingMIDIEditMixPresenter(
        store = container.coreFc,
        localize = container.store,
        voiceIconRepo = container.core().voiceIconRepo()
    )
}
