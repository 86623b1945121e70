/*
 * Runs app startup as one Completable chain: it restores the backed-up state, builds a spec from
 * the instrument type held in the app state store and writes that spec back. It then passes the
 * instrument type to the model-change initializer. An error at any step stops the chain and is
 * reported by the returned Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.protocols.data.store.update2
import jp.co.dalratix.smartpianistcore.spec.SpecMaker

internal class AppLaunchUCImpl(
    private val appStateStore: Store<AppState>,
    private val specMaker: SpecMaker,
    private val restoreBackupStateUC: RestoreBackupStateUC,
    private val initializeStateOnModelChangeUC: InitializeStateOnModelChangeUC
) : AppLaunchUC {

    // Restores the backup, applies the spec of the connected model and then initializes the model's state
    override fun launch(): Completable {
        // Each subscription takes the first value the store emits and fails if none arrives.
        // Because the chain subscribes to this Single twice, the second read sees the state after
        // the restore and the spec update.
        val observeCurrentInstrumentType = appStateStore.observe()
            .take(1)
            .singleOrError()
            .map { it.connectionState.instrumentType }
        return restoreBackupStateUC.restore()
            .andThen(observeCurrentInstrumentType)
            .map { specMaker.make(it) }
            .flatMapCompletable { spec -> appStateStore.update2 { value.spec = spec } }
            .andThen(observeCurrentInstrumentType)
            .flatMapCompletable {
                initializeStateOnModelChangeUC.initializeState(it)
            }
    }

}
