/*
 * Returns a new ConnectionWizardStep1_1Presenter on every call, wiring the container's coreFc into
 * store and its store into localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep1_1Presenter

class ConnectionWizardStep1_1PresenterFactory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep1_1Presenter {
    override fun invoke(): ConnectionWizardStep1_1Presenter = ConnectionWizardStep1_1Presenter(
        store = container.coreFc,
        localize = container.store
    )
}
