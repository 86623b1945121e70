package app.core.rx.usecase.functions

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.InstChangedSystemTempoUC
import jp.co.dalratix.smartpianistcore.usecase.RestoreBackupStateUCImpl

/** Writes a system tempo that the instrument reported into the app state. */
class SystemTempoMapper(private val appStateStore: Store<AppState>, private val owner: InstChangedSystemTempoUC) : Function<Int, ObservableSource<Unit>> {
    override fun apply(tempo: Int): ObservableSource<Unit> =
        appStateStore.update(InstChangedSystemTempoUC.TempoUpdate(owner, tempo)).toObservable()
}

/** Restores the backed-up settings into the app state. */
class RestoreAppStateFunction(private val appStateStore: Store<AppState>) : Function<GlobalBackupState, CompletableSource> {
    override fun apply(backupState: GlobalBackupState): CompletableSource =
        MediaSessionCompat.P5(appStateStore, RestoreBackupStateUCImpl.RestoreAppState(backupState))
}
