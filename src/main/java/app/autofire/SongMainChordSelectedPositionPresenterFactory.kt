/*
 * Each call builds a new SongMainChordSelectedPositionPresenter, passing only the container's
 * coreFc and nothing else.
 */
package app.autofire

import app.presenter.SongMainChordSelectedPositionPresenter

class SongMainChordSelectedPositionPresenterFactory(private val container: FeatureContainer) : () -> SongMainChordSelectedPositionPresenter {
    override fun invoke(): SongMainChordSelectedPositionPresenter {
        return SongMainChordSelectedPositionPresenter(container.coreFc)
    }
}
