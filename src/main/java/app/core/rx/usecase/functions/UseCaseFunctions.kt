/*
 * Two RxJava Function adapters that turn an incoming value into a write on the app-state store:
 * the restore maps a global backup to a CompletableSource, the tempo mapper maps an Int tempo to
 * an ObservableSource<Unit>, so each can be handed to flatMap-style operators.
 */
package app.core.rx.usecase.functions

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.protocols.data.store.update2
import jp.co.dalratix.smartpianistcore.usecase.InstChangedSystemTempoUC
import jp.co.dalratix.smartpianistcore.usecase.RestoreBackupStateUCImpl

/** Puts the values kept in the global backup into the app state. */
class RestoreAppStateFunction(private val appStateStore: Store<AppState>) : Function<GlobalBackupState, CompletableSource> {
    override fun apply(backupState: GlobalBackupState): CompletableSource {
        val restore = RestoreBackupStateUCImpl.RestoreAppState(backupState)
        return appStateStore.update2 { restore(this) }
    }
}

/** Writes a system tempo the instrument reports into the app state. */
class SystemTempoMapper(
    private val appStateStore: Store<AppState>,
    private val owner: InstChangedSystemTempoUC,
) : Function<Int, ObservableSource<Unit>> {
    /**
     * The owner use case travels in the TempoUpdate together with the tempo, and toObservable
     * adapts the store's result to the ObservableSource this Function promises.
     */
    override fun apply(tempo: Int): ObservableSource<Unit> =
        appStateStore.update(InstChangedSystemTempoUC.TempoUpdate(owner, tempo)).toObservable()
}
