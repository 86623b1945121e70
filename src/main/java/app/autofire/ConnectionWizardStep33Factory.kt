/*
 * Each call constructs a new ConnectionWizardStep33, with the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep33

class ConnectionWizardStep33Factory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep33 {
    override fun invoke(): ConnectionWizardStep33 = ConnectionWizardStep33(
        store = container.coreFc,
        localize = container.store
    )
}
