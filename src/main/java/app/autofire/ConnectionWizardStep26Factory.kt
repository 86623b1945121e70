/*
 * Each call constructs a new ConnectionWizardStep26, with the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep26

class ConnectionWizardStep26Factory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep26 {
    override fun invoke(): ConnectionWizardStep26 = ConnectionWizardStep26(
        store = container.coreFc,
        localize = container.store
    )
}
