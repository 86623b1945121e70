/*
 * Works as a no-argument function that returns a fresh SongSelectUserSongOverwriteConfirmPresenter
 * on each call, passing the container's coreFc as store and its store as localize.
 */
package app.autofire

import app.presenter.SongSelectUserSongOverwriteConfirmPresenter

class SongSelectUserSongOverwriteConfirmPresenterFactory(
    val container: FeatureContainer
) : () -> SongSelectUserSongOverwriteConfirmPresenter {
    override fun invoke(): SongSelectUserSongOverwriteConfirmPresenter = SongSelectUserSongOverwriteConfirmPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
