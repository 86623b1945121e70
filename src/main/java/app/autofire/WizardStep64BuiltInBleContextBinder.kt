/*
 * Each invoke builds a new WizardStep64BuiltInBle from the container's core value and store.
 */
package app.autofire

import app.connection2.WizardStep64BuiltInBle

class WizardStep64BuiltInBleContextBinder(private val f: FeatureContainer) : () -> WizardStep64BuiltInBle {
    override fun invoke() = WizardStep64BuiltInBle(FeatureContainer.getCoreFc(f), f.getStore())
}
