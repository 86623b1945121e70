/*
 * Each invoke builds a SongMainPresenter; the song repository from the core provider goes second,
 * before the store.
 */
package app.autofire

import app.presenter.SongMainPresenter

class SongMainPresenterContextBinder(private val f: FeatureContainer) : () -> SongMainPresenter {
    override fun invoke() = SongMainPresenter(
        FeatureContainer.getCoreFc(f),
        FeatureContainer.getCoreProvider(f).invoke().getSongRepository(),
        f.getStore()
    )
}
