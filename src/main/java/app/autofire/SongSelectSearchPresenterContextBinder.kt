/*
 * Each invoke builds a SongSelectSearchPresenter from the core value, the store and the core
 * provider's song play mode availability.
 */
package app.autofire

import app.presenter.SongSelectSearchPresenter

class SongSelectSearchPresenterContextBinder(private val f: FeatureContainer) : () -> SongSelectSearchPresenter {
    override fun invoke() = SongSelectSearchPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        FeatureContainer.getCoreProvider(f).invoke().songPlayModeAvailability()
    )
}
