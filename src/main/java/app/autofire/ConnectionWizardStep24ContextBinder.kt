/*
 * Each invoke builds a new ConnectionWizardStep24 from the container's core value and store.
 */
package app.autofire

import app.connection2.ConnectionWizardStep24

class ConnectionWizardStep24ContextBinder(private val f: FeatureContainer) : () -> ConnectionWizardStep24 {
    override fun invoke() = ConnectionWizardStep24(FeatureContainer.getCoreFc(f), f.getStore())
}
