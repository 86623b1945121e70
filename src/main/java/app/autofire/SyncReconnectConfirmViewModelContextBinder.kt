/*
 * Each invoke builds a new SyncReconnectConfirmViewModel from the container's core value and its
 * store.
 */
package app.autofire

import app.sync.SyncReconnectConfirmViewModel

class SyncReconnectConfirmViewModelContextBinder(private val f: FeatureContainer) : () -> SyncReconnectConfirmViewModel {
    override fun invoke() = SyncReconnectConfirmViewModel(FeatureContainer.getCoreFc(f), f.getStore())
}
