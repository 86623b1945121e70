/*
 * Each call constructs a new ConnectionWizardStep31, with the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep31

class ConnectionWizardStep31Factory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep31 {
    override fun invoke(): ConnectionWizardStep31 = ConnectionWizardStep31(
        store = container.coreFc,
        localize = container.store
    )
}
