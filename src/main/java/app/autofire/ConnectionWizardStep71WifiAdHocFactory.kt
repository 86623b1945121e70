/*
 * Each invoke constructs a new ConnectionWizardStep71WifiAdHoc, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import app.connection2.ConnectionWizardStep71WifiAdHoc

class ConnectionWizardStep71WifiAdHocFactory(
    val container: FeatureContainer
) : () -> ConnectionWizardStep71WifiAdHoc {
    override fun invoke(): ConnectionWizardStep71WifiAdHoc = ConnectionWizardStep71WifiAdHoc(
        store = container.coreFc,
        localize = container.store
    )
}
