/*
 * Each invoke builds a new WizardStep642BuiltInBle from the container's core value and its store.
 */
package app.autofire

import app.connection2.WizardStep642BuiltInBle

class WizardStep642BuiltInBleContextBinder(private val f: FeatureContainer) : () -> WizardStep642BuiltInBle {
    override fun invoke() = WizardStep642BuiltInBle(FeatureContainer.getCoreFc(f), f.getStore())
}
