/*
 * Returns a new ConnectionDetailPresenter per call, wiring the container's coreFc into store and
 * its store into localize.
 */
package app.autofire

import app.connection2.ConnectionDetailPresenter

class ConnectionDetailPresenterFactory(
    val container: FeatureContainer
) : () -> ConnectionDetailPresenter {
    override fun invoke(): ConnectionDetailPresenter = ConnectionDetailPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
