/*
 * A no-argument function that builds a new ConnectionWizardStep1_8Presenter on each call.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_8Presenter

class ConnectionWizardStep1_8PresenterFactory(private val container: FeatureContainer) : () -> ConnectionWizardStep1_8Presenter {
    override fun invoke(): ConnectionWizardStep1_8Presenter {
        // Passes coreFc first, then store, by position.
        return ConnectionWizardStep1_8Presenter(container.coreFc, container.store)
    }
}
