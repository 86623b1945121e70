/*
 * Each invocation constructs a new ConnectionWizardStep6_1Presenter from the container's coreFc
 * and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep6_1Presenter

class ConnectionWizardStep6_1PresenterFactory(private val container: FeatureContainer) : () -> ConnectionWizardStep6_1Presenter {
    override fun invoke(): ConnectionWizardStep6_1Presenter {
        return ConnectionWizardStep6_1Presenter(container.coreFc, container.store)
    }
}
