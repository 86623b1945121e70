/*
 * Builds a new UtilityMenuPresenter per call from the container's coreFc and store.
 */
package app.autofire

import app.utility.UtilityMenuPresenter

class UtilityMenuPresenterFactory(private val container: FeatureContainer) : () -> UtilityMenuPresenter {
    override fun invoke(): UtilityMenuPresenter {
        return UtilityMenuPresenter(container.coreFc, container.store)
    }
}
