/*
 * Supplies ConnectionInputAccessPointPasswordPresenter instances: each invoke builds a new one
 * from the container's core value and store.
 */
package app.autofire

import app.connection2.ConnectionInputAccessPointPasswordPresenter

class ConnectionInputAccessPointPasswordPresenterContextBinder(private val f: FeatureContainer) : () -> ConnectionInputAccessPointPasswordPresenter {
    override fun invoke() = ConnectionInputAccessPointPasswordPresenter(FeatureContainer.getCoreFc(f), f.getStore())
}
