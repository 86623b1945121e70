package app.autofire

import io.reactivex.Observable

object StateProviders {
    /**
     * This is not an eager variant; it behaves exactly like lazyStateProvider.
     */
    fun stateProvider(key: String, stateProvider: () -> StateHolder): Pair<String, () -> Observable<ByteArray>> {
        return lazyStateProvider(key, stateProvider)
    }

    // The holder is only created when the returned provider is called.
    fun lazyStateProvider(key: String, stateProvider: () -> StateHolder): Pair<String, () -> Observable<ByteArray>> {
        // Every call of the provider makes a fresh holder and encodes its state again.
        return Pair(key) { StateBytes.toBytes(stateProvider()) }
    }
}
