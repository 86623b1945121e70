/*
 * Performs the initial handshake after a connection change and records its outcome in the app
 * state. execute builds one Completable that first clears isInitialConnectionFinished and reads
 * the online flag. It then runs the main chain: write a temporary spec, switch the metronome on,
 * pass the current state to SpcModeCheckFunction, read the model version, then write the final
 * spec, the instrument table and the connection state. The function objects are given this
 * instance, whose public fields expose the stores, instrument and specMaker to them.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import android.support.v4.media.session.MediaSessionCompat

import app.internal.core.usecase.connection.functions.ConnectionErrorMapper
import app.internal.core.usecase.connection.functions.ConnectionEventMapper
import app.internal.core.usecase.connection.functions.ConnectionStateUpdater
import app.internal.core.usecase.connection.functions.InstrumentChangeMapper
import app.internal.core.usecase.connection.functions.SingleToCompletableFunction
import app.internal.core.usecase.connection.functions.SpcModeCheckFunction
import app.internal.core.usecase.connection.functions.SpcModeErrorFallback
import app.internal.core.usecase.connection.functions.SpcModeFailedMapper
import app.internal.core.usecase.connection.functions.WriteConnectionStateFunction
import app.internal.core.usecase.connection.functions.WriteFinalSpecFunction
import app.internal.core.usecase.connection.functions.WriteInstrumentTableFunction

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.single.SingleResumeNext

import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.SpecMaker
import jp.co.dalratix.smartpianistcore.usecase.InitializeStateOnModelChangeUC

class InitialConnectionUCImpl(val appStateStore: Store<AppState>,
                              val globalBackupStore: Store<GlobalBackupState>,
                              val instrument: Instrument,
                              val specMaker: SpecMaker,
                              val initializeStateOnModelChangeUC: InitializeStateOnModelChangeUC) : InitialConnectionUC {
    val compositeDisposable = CompositeDisposable()

    override fun execute(connectionChangeEvent: ConnectionChangeEvent): Completable {
        // Reads the first app state the store emits and maps it with the event; it is only
        // subscribed after the flag reset below. singleOrError fails if the store completes
        // without emitting.
        val isOnline: Single<Boolean> = appStateStore.observe().take(1L).singleOrError()
                .map(ConnectionEventMapper(connectionChangeEvent, this))

        // A temporary spec is written first; the final one once the SPC mode version has been read
        return MediaSessionCompat.P5(appStateStore) { inout: InOutWrapper<AppState> ->
                    inout.value.spec = specMaker.createSpec(connectionChangeEvent.instrumentType, connectionChangeEvent.identityReplyVersion, SPCModeVersion.MAX)
                }
                .andThen(instrument.setMetronomeOn(true)
                        .onErrorResumeNext(SpcModeFailedMapper.INSTANCE)
                )
                .andThen(appStateStore.observe().take(1L).singleOrError().flatMapCompletable(SpcModeCheckFunction(this)))
                .andThen(SingleResumeNext(instrument.getModelVersion(), SpcModeErrorFallback.INSTANCE))
                .flatMapCompletable(WriteFinalSpecFunction(this, connectionChangeEvent))
                .andThen(appStateStore.observe().take(1L).singleOrError().map(InstrumentChangeMapper(connectionChangeEvent.instrumentType)).flatMapCompletable(WriteInstrumentTableFunction(this, connectionChangeEvent.instrumentType)))
                .andThen(appStateStore.observe().take(1L).singleOrError().flatMapCompletable(WriteConnectionStateFunction(this, connectionChangeEvent)))
                .andThen(Single.just(true))
                .let {
                    // The main chain, passed in as it, is not subscribed here. It is handed to
                    // SingleToCompletableFunction, which flatMap applies only after this update
                    // completes and isOnline emits. An error from the update, the read or the main
                    // chain goes to ConnectionErrorMapper, which gets this instance and the event,
                    // and whose Completable replaces the failed stream.
                    appStateStore.update { state ->
                                state.connectionState.isInitialConnectionFinished = false
                                // The mutated instance itself is returned as the new state.
                                state
                            }
                            .andThen(isOnline)
                            .flatMap(SingleToCompletableFunction(it))
                            .flatMapCompletable(ConnectionStateUpdater(this, connectionChangeEvent))
                            .onErrorResumeNext(ConnectionErrorMapper(this, connectionChangeEvent))
                }
    }

    /**
     * When garbage collected, disposes compositeDisposable unless it is already disposed.
     */
    protected fun finalize() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
