package app.autofire

import app.connection2.WizardStep17

/**
 * Returns a new wizard step per call, from the container's coreFc and store.
 */
class WizardStep17Factory(
    val container: FeatureContainer
) : () -> WizardStep17 {
    override fun invoke(): WizardStep17 = WizardStep17(
        store = container.coreFc,
        localize = container.store
    )
}
