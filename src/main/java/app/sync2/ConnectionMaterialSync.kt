/*
 * Builds the reconnect effect: when subscribed, it runs the injected observable's observeAll()
 * alongside a reselection of the stored reconnect material. The two are merged, so they run at
 * once and the effect completes only after both do. execute() returns this same effect.
 */
package app.sync2

import app.navigation.ItemObservables as ChangeAppModeUC
import app.di.injector
import app.store.AppStore
import app.usecase.SelectConnectionMaterialUC
import io.reactivex.Completable

class ConnectionMaterialSync(
    private val store: AppStore = injector.store,
    private val selectConnectionMaterialUC: SelectConnectionMaterialUC = injector.selectConnectionMaterial,
    private val changeAppModeUC: ChangeAppModeUC = injector.changeAppMode,
) : ConnectionMaterialSyncSS, SyncReconnectUseCase {

    // The sync-reconnect confirmation's OK: back out of the dialog and connect again
    override fun execute(): Completable = createEffect()

    /**
     * Deferred so the store is read at subscription, not when the Completable is built. An error
     * from either merged source fails the whole effect.
     */
    override fun createEffect(): Completable = Completable.defer {
        Completable.merge(
            listOf(
                changeAppModeUC.observeAll(),
                connectionMaterialEffect(),
            )
        )
    }

    fun connectionMaterialEffect(): Completable =
        store.state.connection.reconnectMaterial?.let {
            selectConnectionMaterialUC.execute(it)
        } ?: Completable.complete()
}
