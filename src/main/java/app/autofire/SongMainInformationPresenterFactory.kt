/*
 * Returns a new SongMainInformationPresenter on each call, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.presenter.SongMainInformationPresenter

class SongMainInformationPresenterFactory(
    val container: FeatureContainer
) : () -> SongMainInformationPresenter {
    override fun invoke(): SongMainInformationPresenter = SongMainInformationPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
