/*
 * Each call builds a new ConnectionWizardStep23 using the container's coreFc and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep23

class ConnectionWizardStep23Factory(private val container: FeatureContainer) : () -> ConnectionWizardStep23 {
    override fun invoke(): ConnectionWizardStep23 {
        return ConnectionWizardStep23(container.coreFc, container.store)
    }
}
