/*
 * Each call creates a fresh ConnectionDetailHostNamePresenter that is wired to the container's
 * coreFc and store.
 */
package app.autofire

import app.connection2.ConnectionDetailHostNamePresenter

class ConnectionDetailHostNamePresenterFactory(private val container: FeatureContainer) : () -> ConnectionDetailHostNamePresenter {
    override fun invoke(): ConnectionDetailHostNamePresenter {
        return ConnectionDetailHostNamePresenter(container.coreFc, container.store)
    }
}
