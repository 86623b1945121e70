/*
 * Builds a new MicPresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.utility.MicPresenter

class MicPresenterFactory(private val container: FeatureContainer) : () -> MicPresenter {
    override fun invoke(): MicPresenter {
        return MicPresenter(container.coreFc, container.store)
    }
}
