/*
 * A no-argument function that builds a fresh ConnectionWizardStep1_7Presenter on every call.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_7Presenter

class ConnectionWizardStep1_7PresenterFactory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep1_7Presenter {
    /**
     * The container's coreFc goes in as store, and container.store goes in as localize.
     */
    override fun invoke(): ConnectionWizardStep1_7Presenter = ConnectionWizardStep1_7Presenter(
        store = container.coreFc,
        localize = container.store
    )
}
