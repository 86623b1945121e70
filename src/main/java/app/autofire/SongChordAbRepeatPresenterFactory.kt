/*
 * Builds a new SongChordAbRepeatPresenter per call, passing only the container's coreFc.
 */
package app.autofire

import app.presenter.SongChordAbRepeatPresenter

class SongChordAbRepeatPresenterFactory(private val container: FeatureContainer) : () -> SongChordAbRepeatPresenter {
    override fun invoke(): SongChordAbRepeatPresenter {
        return SongChordAbRepeatPresenter(container.coreFc)
    }
}
