/*
 * Builds a new ChordPlaybackPositionPresenter on each call, passing only the container's coreFc.
 */
package app.autofire

import app.presenter.ChordPlaybackPositionPresenter

class ChordPlaybackPositionPresenterFactory(private val container: FeatureContainer) : () -> ChordPlaybackPositionPresenter {
    override fun invoke(): ChordPlaybackPositionPresenter {
        return ChordPlaybackPositionPresenter(container.coreFc)
    }
}
