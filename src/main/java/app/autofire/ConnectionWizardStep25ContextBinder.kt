/*
 * Each invoke builds a new ConnectionWizardStep25 from the container's core value and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep25

class ConnectionWizardStep25ContextBinder(private val f: FeatureContainer) : () -> ConnectionWizardStep25 {
    override fun invoke() = ConnectionWizardStep25(FeatureContainer.getCoreFc(f), f.getStore())
}
