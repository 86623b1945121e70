/*
 * True unless the spec's featureToggle is FeatureToggle.No; every other value counts as enabled.
 */
package app.sync3

import app.settings7.FeatureToggle
import app.state.AppState

class FeatureEnabledCheck(
    private val appState: AppState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return appState.spec.featureToggle != FeatureToggle.No
    }
}
