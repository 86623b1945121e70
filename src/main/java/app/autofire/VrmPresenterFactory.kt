/*
 * Builds a new VrmPresenter per call from the container's coreFc and store.
 */
package app.autofire

import piano.settings.VrmPresenter

class VrmPresenterFactory(private val container: FeatureContainer) : () -> VrmPresenter {
    override fun invoke(): VrmPresenter {
        return VrmPresenter(container.coreFc, container.store)
    }
}
