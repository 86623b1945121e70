/*
 * Builds a new TempoHelpPresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.presenter.TempoHelpPresenter

class TempoHelpPresenterFactory(private val container: FeatureContainer) : () -> TempoHelpPresenter {
    override fun invoke(): TempoHelpPresenter {
        return TempoHelpPresenter(container.coreFc, container.store)
    }
}
