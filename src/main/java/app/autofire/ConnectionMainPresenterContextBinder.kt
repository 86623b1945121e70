/*
 * Each invoke builds a new ConnectionMainPresenter from FeatureContainer.getCoreFc(f) and the
 * container's store.
 */
package app.autofire

import app.connection2.ConnectionMainPresenter

class ConnectionMainPresenterContextBinder(private val f: FeatureContainer) : () -> ConnectionMainPresenter {
    override fun invoke() = ConnectionMainPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
