/*
 * Builds a new PedalPresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.utility.PedalPresenter

class PedalPresenterFactory(private val container: FeatureContainer) : () -> PedalPresenter {
    override fun invoke(): PedalPresenter {
        return PedalPresenter(container.coreFc, container.store)
    }
}
