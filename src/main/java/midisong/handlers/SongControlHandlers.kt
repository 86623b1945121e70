package midisong.handlers

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.MidiSongController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.KotlinException
import jp.co.dalratix.smartpianistcore.protocols.Instrument
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import org.reactivestreams.Publisher
import jp.co.dalratix.smartpianistcore.spec.SongControlValue

// The steps of MidiSongController's song control requests (changeSongControl and the calls that subscribe to it).

/** The error a song control request failed with, as the callers' completions take it. */
private fun Throwable.toErrorType(): KotlinErrorType =
    (this as? KotlinException)?.errorType ?: KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR

/** A sent control value: stored, the control status set, the lock taken by the request released. */
abstract class SongControlResultHandler(
    private val storage: ParameterValueStoreable,
    private val controllerRef: WeakReference<MidiSongController>,
    private val completion: ((KotlinErrorType?) -> Unit)?,
    private val value: SongControlValue,
    private val status: SongControlStatus
) : Action {
    override fun run() {
        storage.updateValue(Pid.SONG_CONTROL, value.value)
        controllerRef.get()?.setControlStatus(true, status)
        InteractionLockManager.shared.unlock()
        completion?.invoke(null)
    }
}

/** A failed control request: the lock is released and the error handed on. */
abstract class SongControlErrorHandler(private val completion: ((KotlinErrorType?) -> Unit)?) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        InteractionLockManager.shared.unlock()
        completion?.invoke(error.toErrorType())
    }
}

class RecordSongResultHandler(storage: ParameterValueStoreable, controllerRef: WeakReference<MidiSongController>, completion: ((KotlinErrorType?) -> Unit)?) :
    SongControlResultHandler(storage, controllerRef, completion, SongControlValue.Rec, SongControlStatus.recording)

class RecordSongErrorHandler(completion: ((KotlinErrorType?) -> Unit)?) : SongControlErrorHandler(completion)

class StopSongResultHandler(storage: ParameterValueStoreable, controllerRef: WeakReference<MidiSongController>, completion: ((KotlinErrorType?) -> Unit)?) :
    SongControlResultHandler(storage, controllerRef, completion, SongControlValue.Stop, SongControlStatus.stop)

class StopSongErrorHandler(completion: ((KotlinErrorType?) -> Unit)?) : SongControlErrorHandler(completion)

class RecStandbyResultHandler(storage: ParameterValueStoreable, controllerRef: WeakReference<MidiSongController>, completion: ((KotlinErrorType?) -> Unit)?) :
    SongControlResultHandler(storage, controllerRef, completion, SongControlValue.RecStandby, SongControlStatus.standby)

class RecStandbyErrorHandler(completion: ((KotlinErrorType?) -> Unit)?) : SongControlErrorHandler(completion)

/** The retry delay has passed: one more try may go. */
class TimerCompletionMapper private constructor() : Function<Long, Boolean> {
    override fun apply(tick: Long): Boolean = true

    companion object {
        @JvmField
        val INSTANCE = TimerCompletionMapper()
    }
}

/** Whether an instrument is connected, so that a control request may be tried again. */
class ConnectionAvailabilityMapper private constructor() : Function<AppState, Boolean> {
    override fun apply(state: AppState): Boolean = state.connectionState.isConnected

    companion object {
        @JvmField
        val INSTANCE = ConnectionAvailabilityMapper()
    }
}

/** A failed control request is tried once more after the delay while an instrument is connected; else it fails. */
class SongControlRetryHandler(
    private val controller: MidiSongController,
    private val connection: Single<Boolean>,
    private val timer: Single<Boolean>
) : Function<Flowable<Throwable>, Publisher<Any>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<Any> =
        errors.zipWith(Flowable.range(0, Int.MAX_VALUE), BiFunction<Throwable, Int, Pair<Throwable, Int>> { error, attempt -> Pair(error, attempt) })
            .flatMapSingle { (error, attempt) ->
                connection.flatMap { connected ->
                    if (connected && attempt < MAX_RETRIES) timer.map<Any> { it } else Single.error<Any>(error)
                }
            }

    companion object {
        const val MAX_RETRIES = 1
    }
}

/** The request failed for good: it still counts as done when the instrument already holds the value. */
class SongControlCompletionAction(
    private val connection: Single<Boolean>,
    private val instrument: Instrument,
    private val value: SongControlValue
) : Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource =
        connection.flatMapCompletable { connected ->
            if (!connected) {
                Completable.error(error)
            } else {
                instrument.getSongControl()
                    .onErrorResumeNext(Single.error(error))
                    .flatMapCompletable { current -> if (current == value) Completable.complete() else Completable.error(error) }
            }
        }
}
