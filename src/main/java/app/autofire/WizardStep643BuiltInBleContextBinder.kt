/*
 * Each invoke builds a new WizardStep643BuiltInBle from the container's core value and its store.
 */
package app.autofire

import app.connection2.WizardStep643BuiltInBle

class WizardStep643BuiltInBleContextBinder(private val f: FeatureContainer) : () -> WizardStep643BuiltInBle {
    override fun invoke() = WizardStep643BuiltInBle(FeatureContainer.getCoreFc(f), f.getStore())
}
