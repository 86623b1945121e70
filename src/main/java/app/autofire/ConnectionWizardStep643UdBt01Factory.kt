/*
 * Each call constructs a new ConnectionWizardStep643UdBt01, with the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep643UdBt01

class ConnectionWizardStep643UdBt01Factory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep643UdBt01 {
    override fun invoke(): ConnectionWizardStep643UdBt01 = ConnectionWizardStep643UdBt01(
        store = container.coreFc,
        localize = container.store
    )
}
