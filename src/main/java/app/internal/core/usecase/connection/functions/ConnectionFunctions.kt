package app.internal.core.usecase.connection.functions

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.SpcModeOnOffAbility
import jp.co.dalratix.smartpianistcore.usecase.connection.BackupInstrumentTypeAction
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionError
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionUC
import jp.co.dalratix.smartpianistcore.usecase.connection.InitialConnectionUCImpl
import jp.co.dalratix.smartpianistcore.usecase.connection.SetLanguageAction
import jp.co.dalratix.smartpianistcore.usecase.connection.WriteConnectionStateAction
import jp.co.dalratix.smartpianistcore.usecase.connection.WriteFinalSpecAction

// The steps of the initial connection (InitialConnectionUCImpl and InitialConnectionTriggerUCImpl).

/** Runs the initial connection for each change; its failure becomes an item of the error stream. */
class ConnectFunction(private val initialConnectionUC: InitialConnectionUC) : Function<ConnectionChangeEvent, ObservableSource<Throwable>> {
    override fun apply(event: ConnectionChangeEvent): ObservableSource<Throwable> =
        initialConnectionUC.execute(event).toObservable<Throwable>().onErrorReturn { it }
}

/** Whether the change connects an instrument; a connected model that the app doesn't know fails. */
class ConnectionEventMapper(private val event: ConnectionChangeEvent, private val impl: InitialConnectionUCImpl) : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean {
        if (event.rawConnectionType == ConnectionType.none) return false
        if (event.instrumentType == InstrumentType.others) throw InitialConnectionError.unsupportedInstrument
        return true
    }
}

/** Runs the connection sequence when the change connects an instrument; a disconnection skips it. */
class SingleToCompletableFunction(private val sequence: Single<Boolean>) : Function<Boolean, SingleSource<Boolean>> {
    override fun apply(isOnline: Boolean): SingleSource<Boolean> = if (isOnline) sequence else Single.just(false)
}

/** After a disconnection, writes the new connection state (the sequence wrote it for a connection). */
class ConnectionStateUpdater(private val impl: InitialConnectionUCImpl, private val event: ConnectionChangeEvent) : Function<Boolean, CompletableSource> {
    override fun apply(connected: Boolean): CompletableSource =
        if (connected) Completable.complete() else MediaSessionCompat.P5(impl.appStateStore, WriteConnectionStateAction(event, false))
}

/** A failed connection still writes the connection state (not finished), then reports the error. */
class ConnectionErrorMapper(private val impl: InitialConnectionUCImpl, private val event: ConnectionChangeEvent) : Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource =
        MediaSessionCompat.P5(impl.appStateStore, WriteConnectionStateAction(event, false)).andThen(Completable.error(error))
}

/** The instrument didn't take the first parameter: its SPC mode failed. */
class SpcModeFailedMapper private constructor() : Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource = Completable.error(InitialConnectionError.spcModeFailed)

    companion object {
        @JvmField
        val INSTANCE = SpcModeFailedMapper()
    }
}

/** A model whose spec has no SPC mode can't be driven by the app. */
class SpcModeCheckFunction(private val impl: InitialConnectionUCImpl) : Function<AppState, CompletableSource> {
    override fun apply(state: AppState): CompletableSource =
        if (state.spec.spcModeOnOffAbility == SpcModeOnOffAbility.no) Completable.error(InitialConnectionError.spcModeIsNotAvailable)
        else Completable.complete()
}

/** A model that doesn't tell its SPC mode version is taken to have the newest one. */
class SpcModeErrorFallback private constructor() : Function<Throwable, SingleSource<SPCModeVersion>> {
    override fun apply(error: Throwable): SingleSource<SPCModeVersion> = Single.just(SPCModeVersion.MAX)

    companion object {
        @JvmField
        val INSTANCE = SpcModeErrorFallback()
    }
}

/** Writes the spec for the SPC mode version that the instrument told. */
class WriteFinalSpecFunction(private val impl: InitialConnectionUCImpl, private val event: ConnectionChangeEvent) : Function<SPCModeVersion, CompletableSource> {
    override fun apply(version: SPCModeVersion): CompletableSource =
        MediaSessionCompat.P5(impl.appStateStore, WriteFinalSpecAction(impl, event, version))
}

/** Whether the connected model differs from the one whose tables the app holds now. */
class InstrumentChangeMapper(private val instrumentType: InstrumentType) : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.connectionState.instrumentType != instrumentType
}

/** For another model, switches the database and the state to it (and remembers it), and reads its language. */
class WriteInstrumentTableFunction(private val impl: InitialConnectionUCImpl, private val instrumentType: InstrumentType) : Function<Boolean, CompletableSource> {
    override fun apply(changed: Boolean): CompletableSource {
        val change = if (changed) impl.initializeStateOnModelChangeUC.initializeState(instrumentType) else Completable.complete()
        return change.andThen(impl.instrument.getLanguage().flatMapCompletable { MediaSessionCompat.P5(impl.appStateStore, SetLanguageAction(it)) }
            .onErrorComplete())
    }
}

/** Writes the connection state of the finished connection and backs up the connected model. */
class WriteConnectionStateFunction(private val impl: InitialConnectionUCImpl, private val event: ConnectionChangeEvent) : Function<AppState, CompletableSource> {
    override fun apply(state: AppState): CompletableSource =
        MediaSessionCompat.P5(impl.appStateStore, WriteConnectionStateAction(event, true))
            .andThen(MediaSessionCompat.P5(impl.globalBackupStore, BackupInstrumentTypeAction(event)))
}
