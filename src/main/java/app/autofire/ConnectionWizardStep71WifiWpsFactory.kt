/*
 * Each call constructs a new ConnectionWizardStep71WifiWps, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep71WifiWps

class ConnectionWizardStep71WifiWpsFactory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep71WifiWps {
    override fun invoke(): ConnectionWizardStep71WifiWps = ConnectionWizardStep71WifiWps(
        store = container.coreFc,
        localize = container.store
    )
}
