/*
 * Disconnects whatever connection material the store currently holds by passing it to the injected
 * DisconnectUseCase. The state is read at subscription, and when no material is stored the
 * Completable completes immediately.
 */
package app.usecase

import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.store.AppStore
import io.reactivex.Completable

class DisconnectSSForFetchingAP(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val disconnectUCForFetchingAP: DisconnectUseCase = InjectorHolder.injector.disconnectUC(),
) : DisconnectSSForFetchingAPUC {
    override fun disconnectIfNeeded(): Completable = Completable.defer {
        val material = store.state.connection.currentMIDIInOut
            ?: return@defer Completable.complete() // 既に切断済みなら何もしない
        disconnectUCForFetchingAP.disconnect(material)
    }.enhance("DisconnectSSForFetchingAP disconnectIfNeeded")
}
