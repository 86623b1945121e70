package app.autofire

import app.presenter.SongMidiEditDeletePresenter

/**
 * New presenter per call; statusMonitor comes from container.core() at each call.
 */
class SongMidiEditDeletePresenterFactory(
    val container: FeatureContainer
) : () -> SongMidiEditDeletePresenter {
    override fun invoke(): SongMidiEditDeletePresenter = SongMidiEditDeletePresenter(
        coreFc = container.coreFc,
        store = container.store,
        statusMonitor = container.core().getStatusMonitor()
    )
}
