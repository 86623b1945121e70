package app.autofire

import app.connection2.WizardStep18

/**
 * Each call builds a new step from the container's coreFc and store.
 */
class WizardStep18Factory(private val container: FeatureContainer) : () -> WizardStep18 {
    override fun invoke(): WizardStep18 {
        return WizardStep18(container.coreFc, container.store)
    }
}
