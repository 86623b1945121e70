/*
 * Builds a new NavigationPresenter per call, passing only the container's coreFc.
 */
package app.autofire

import app.navigation2.NavigationPresenter

class NavigationPresenterFactory(private val container: FeatureContainer) : () -> NavigationPresenter {
    override fun invoke(): NavigationPresenter {
        return NavigationPresenter(container.coreFc)
    }
}
