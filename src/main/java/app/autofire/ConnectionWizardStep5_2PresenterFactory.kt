/*
 * Each invocation constructs a new ConnectionWizardStep5_2Presenter from the container's coreFc
 * and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep5_2Presenter

class ConnectionWizardStep5_2PresenterFactory(private val container: FeatureContainer) : () -> ConnectionWizardStep5_2Presenter {
    override fun invoke(): ConnectionWizardStep5_2Presenter {
        return ConnectionWizardStep5_2Presenter(container.coreFc, container.store)
    }
}
