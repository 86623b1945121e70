/*
 * Each call constructs a new ConnectionWizardStep32, with the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep32

class ConnectionWizardStep32Factory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep32 {
    override fun invoke(): ConnectionWizardStep32 = ConnectionWizardStep32(
        store = container.coreFc,
        localize = container.store
    )
}
