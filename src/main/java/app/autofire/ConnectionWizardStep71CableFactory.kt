/*
 * Each call constructs a new ConnectionWizardStep71Cable, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep71Cable

class ConnectionWizardStep71CableFactory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep71Cable {
    override fun invoke(): ConnectionWizardStep71Cable = ConnectionWizardStep71Cable(
        store = container.coreFc,
        localize = container.store
    )
}
