/*
 * Builds a new DeveloperPresenter per call, passing only the container's coreFc.
 */
package app.autofire

import app.migration2.DeveloperPresenter

class DeveloperPresenterFactory(private val container: FeatureContainer) : () -> DeveloperPresenter {
    override fun invoke(): DeveloperPresenter {
        return DeveloperPresenter(container.coreFc)
    }
}
