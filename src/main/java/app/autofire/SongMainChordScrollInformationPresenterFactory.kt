/*
 * Each call builds a new SongMainChordScrollInformationPresenter, passing only the container's
 * coreFc and nothing else.
 */
package app.autofire

import app.presenter.SongMainChordScrollInformationPresenter

class SongMainChordScrollInformationPresenterFactory(private val container: FeatureContainer) : () -> SongMainChordScrollInformationPresenter {
    override fun invoke(): SongMainChordScrollInformationPresenter {
        return SongMainChordScrollInformationPresenter(container.coreFc)
    }
}
