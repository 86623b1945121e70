/*
 * Builds a new StoreStateProvider per call, passing only the container's coreFc.
 */
package app.autofire

import app.migration2.StoreStateProvider

class StoreStateProviderFactory(private val container: FeatureContainer) : () -> StoreStateProvider {
    override fun invoke(): StoreStateProvider {
        return StoreStateProvider(container.coreFc)
    }
}
