/*
 * Each invoke builds a new WizardStep642UdBt01 from the container's core value and store.
 */
package app.autofire

import app.connection2.WizardStep642UdBt01

class WizardStep642UdBt01ContextBinder(private val f: FeatureContainer) : () -> WizardStep642UdBt01 {
    override fun invoke() = WizardStep642UdBt01(FeatureContainer.getCoreFc(f), f.getStore())
}
