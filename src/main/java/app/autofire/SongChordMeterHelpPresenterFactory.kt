/*
 * Each invocation constructs a new SongChordMeterHelpPresenter from the container's coreFc and
 * store.
 */
package app.autofire

import app.presenter.SongChordMeterHelpPresenter

class SongChordMeterHelpPresenterFactory(private val container: FeatureContainer) : () -> SongChordMeterHelpPresenter {
    override fun invoke(): SongChordMeterHelpPresenter {
        return SongChordMeterHelpPresenter(container.coreFc, container.store)
    }
}
