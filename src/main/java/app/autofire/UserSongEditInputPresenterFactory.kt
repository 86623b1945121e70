/*
 * Builds a new UserSongEditInputPresenter per call from coreFc and store, plus the song service
 * that container.core().getSongService() returns at each invoke.
 */
package app.autofire

import app.presenter.UserSongEditInputPresenter

class UserSongEditInputPresenterFactory(
    val container: FeatureContainer
) : () -> UserSongEditInputPresenter {
    override fun invoke(): UserSongEditInputPresenter = UserSongEditInputPresenter(
        coreFc = container.coreFc,
        store = container.store,
        songService = container.core().getSongService()
    )
}
