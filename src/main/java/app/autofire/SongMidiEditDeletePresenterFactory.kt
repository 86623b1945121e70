/*
 * Builds a new SongSettingMIDIEditDeletePresenter, aliased here, per call from coreFc and store,
 * plus a voiceIconRepo fetched from container.core() at each invoke.
 */
package app.autofire

import app.presenter.SongSettingMIDIEditDeletePresenter as SongMidiEditDeletePresenter

class SongMidiEditDeletePresenterFactory(
    val container: FeatureContainer
) : () -> SongMidiEditDeletePresenter {
    override fun invoke(): SongMidiEditDeletePresenter = SongMidiEditDeletePresenter(
        store = container.coreFc,
        localize = container.store,
        voiceIconRepo = container.core().voiceIconRepo()
    )
}
