/*
 * Supplies a fresh ConnectionDetailChannelPresenter on each call, passing the container's coreFc
 * as store and its store as localize.
 */
package app.autofire

import app.connection2.ConnectionDetailChannelPresenter

class ConnectionDetailChannelPresenterFactory(
    val container: FeatureContainer
) : () -> ConnectionDetailChannelPresenter {
    override fun invoke(): ConnectionDetailChannelPresenter = ConnectionDetailChannelPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
