/*
 * Each invoke builds a new WizardStep641UdBt01 from the container's core value and store.
 */
package app.autofire

import app.connection2.WizardStep641UdBt01

class WizardStep641UdBt01ContextBinder(private val f: FeatureContainer) : () -> WizardStep641UdBt01 {
    override fun invoke() = WizardStep641UdBt01(FeatureContainer.getCoreFc(f), f.getStore())
}
