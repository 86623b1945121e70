/*
 * Each invocation constructs a new ConnectionWizardStep5_1Presenter from the container's coreFc
 * and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep5_1Presenter

class ConnectionWizardStep5_1PresenterFactory(private val container: FeatureContainer) : () -> ConnectionWizardStep5_1Presenter {
    override fun invoke(): ConnectionWizardStep5_1Presenter {
        return ConnectionWizardStep5_1Presenter(container.coreFc, container.store)
    }
}
