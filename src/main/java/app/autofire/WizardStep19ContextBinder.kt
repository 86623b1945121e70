package app.autofire

import app.connection2.WizardStep19

class WizardStep19ContextBinder(private val f: FeatureContainer) : () -> WizardStep19 {
    /**
     * Each invoke builds a new step object from core and store.
     */
    override fun invoke() = WizardStep19(FeatureContainer.getCoreFc(f), f.getStore())
}
