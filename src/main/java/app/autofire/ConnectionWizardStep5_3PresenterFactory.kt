/*
 * Each invocation constructs a new ConnectionWizardStep5_3Presenter from the container's coreFc
 * and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep5_3Presenter

class ConnectionWizardStep5_3PresenterFactory(private val container: FeatureContainer) : () -> ConnectionWizardStep5_3Presenter {
    override fun invoke(): ConnectionWizardStep5_3Presenter {
        return ConnectionWizardStep5_3Presenter(container.coreFc, container.store)
    }
}
