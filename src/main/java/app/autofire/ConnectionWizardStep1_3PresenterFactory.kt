/*
 * Each invocation constructs a new ConnectionWizardStep1_3Presenter from the container's coreFc
 * and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_3Presenter

class ConnectionWizardStep1_3PresenterFactory(private val container: FeatureContainer) : () -> ConnectionWizardStep1_3Presenter {
    override fun invoke(): ConnectionWizardStep1_3Presenter {
        return ConnectionWizardStep1_3Presenter(container.coreFc, container.store)
    }
}
