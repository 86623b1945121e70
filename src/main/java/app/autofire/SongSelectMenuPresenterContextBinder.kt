/*
 * Each invoke builds a new SongSelectMenuPresenter from the container's core value and its store.
 */
package app.autofire

import app.presenter.SongSelectMenuPresenter

class SongSelectMenuPresenterContextBinder(private val f: FeatureContainer) : () -> SongSelectMenuPresenter {
    override fun invoke() = SongSelectMenuPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
