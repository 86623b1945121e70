/*
 * Each invocation constructs a new ConnectionInputNetworkPresenter from the container's coreFc and
 * store.
 */
package app.autofire

import app.connection2.ConnectionInputNetworkPresenter

class ConnectionInputNetworkPresenterFactory(private val container: FeatureContainer) : () -> ConnectionInputNetworkPresenter {
    override fun invoke(): ConnectionInputNetworkPresenter {
        return ConnectionInputNetworkPresenter(container.coreFc, container.store)
    }
}
