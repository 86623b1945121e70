/*
 * Each call constructs a new ConnectionWizardStep22, with the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep22

class ConnectionWizardStep22Factory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep22 {
    override fun invoke(): ConnectionWizardStep22 = ConnectionWizardStep22(
        store = container.coreFc,
        localize = container.store
    )
}
