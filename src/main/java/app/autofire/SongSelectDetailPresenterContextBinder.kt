/*
 * Each invoke builds a SongSelectDetailPresenter from the core value, the store and the core
 * provider's song play mode availability.
 */
package app.autofire

import app.presenter.SongSelectDetailPresenter

class SongSelectDetailPresenterContextBinder(private val f: FeatureContainer) : () -> SongSelectDetailPresenter {
    override fun invoke() = SongSelectDetailPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        FeatureContainer.getCoreProvider(f).invoke().songPlayModeAvailability()
    )
}
