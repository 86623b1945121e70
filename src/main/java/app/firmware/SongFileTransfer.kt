/*
 * Uploads a song file to a device as a request-driven series of SysEx chunks. Subscribing to
 * transfer opens a file reader and returns a subject that emits progress, completes on a
 * successful import result, or fails. Subscription starts listening for parsed device events and
 * sends the song request. Each data request reads and sends one chunk, a retry resends the last
 * chunk, and the final chunk switches to waiting for the import result. The state field allows one
 * transfer at a time, a single timer is rescheduled at each step, and reset returns all shared
 * fields to idle.
 */
package app.firmware

import android.net.Uri
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.data.CapacityMatchResult
import app.data.CapacityRetryMatchResult
import app.data.DeviceEvent
import app.data.FileType
import app.data.FlowStatus
import app.data.ImportResultMatchResult as ImportResultMatch
import app.data.ProtectMode
import app.data.RequestMatcher
import app.data.ResponseParser
import app.holder.ValueHolder
import app.holder.flatMapNonNull
import app.util.Preconditions
import io.reactivex.disposables.Disposable
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.subscribeBy
import result.Result2
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

class SongFileTransfer(
    private val generator: RequestMatcher,
    private val parser: ResponseParser,
    private val midiMessageReceiver: MidiMessageReceiver,
    private val midiOut: MessageSender,
    private val spcResultToCoreError: SpcResultConverter,
    private val unprotectedDelay: Long,
    private val protectedDelay: Long,
    private val exportFileReaderFactory: FileReaderFactory,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
): SysExSongFileExporter {
    /**
     * Idle means no transfer; WaitingDataRequest lasts from the song request until the last chunk;
     * WaitingImportResult follows the final chunk.
     */
    enum class SessionState {
        Idle,
        WaitingDataRequest,
        WaitingImportResult
    }

    /**
     * Set by prepareTransfer and cleared by reset. Handlers copy it before calling reset so they
     * can still deliver the terminal event.
     */
    private var resultSubject: BehaviorSubject<Any>? = null
    private var midiSubscription: Disposable? = null
    private var timeoutSubscription: Disposable? = null
    private var fileReader: FileReader2? = null
    /**
     * Assigned only in onDataRequest, so onCapacityReceived depends on a data request having
     * arrived first.
     */
    private lateinit var lastDataRequestMatchResult: CapacityMatchResult
    private lateinit var lastSendData: ExportFileReaderResult
    private var state = SessionState.Idle
    /**
     * The device gets 15 s to answer between steps and 150 s to report the import result after the
     * final chunk.
     */
    private val waitingTimeout = 15_000L
    private val importWaitTimeout = 150_000L

    /**
     * Setup runs on processScheduler and results are delivered on notifyScheduler.
     */
    override fun transfer(
        source: Uri,
        protect: Boolean,
        requestProtect: Boolean
    ): Observable<Any> =
        Observable
            .defer { prepareTransfer(protect, source, requestProtect) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    private fun prepareTransfer(protect: Boolean, source: Uri, requestProtect: Boolean): ObservableSource<Any> {
        // すでに転送中なら転送を拒否
        if (state != SessionState.Idle)
            return Observable.error(CoreError.DuringFileTransfer)

        // 読み込み用リーダー作成
        try {
            // A reader failure becomes an error stream, and state stays Idle, so a later transfer
            // may retry.
            fileReader = exportFileReaderFactory.readFileData(getChunkDelay(protect), source)
        } catch (ex: Throwable) {
            return Observable.error(ex)
        }

        // The initial 0.0 gives a new subscriber zero progress at once.
        return BehaviorSubject.createDefault<Any>(0.0).let {
            resultSubject = it

            it
                .doOnSubscribe {
                    // Receiving is started before the request goes out so that the device's reply
                    // reaches handleEvent.
                    startMIDIMessageReceiving()
                    sendSongRequest(requestProtect)
                }
                .doOnDispose {
                    // A subscriber cancelling mid-transfer tears the session down; once it is
                    // already Idle this does nothing.
                    resetIfActive()
                }
        }
    }

    private fun resetIfActive() {
        if (state == SessionState.Idle)
            return

        reset()
    }

    /**
     * Emits nothing itself; the caller decides which terminal event to send.
     */
    private fun reset() {
        resultSubject = null
        midiSubscription?.dispose()
        midiSubscription = null
        cancelTimeout()
        fileReader = null
        state = SessionState.Idle
    }

    /**
     * Requests that arrive outside WaitingDataRequest, such as one after the final chunk, are
     * ignored.
     */
    private fun onDataRequest(data: CapacityMatchResult) {
        if (state != SessionState.WaitingDataRequest)
            return

        cancelTimeout()
        // The chunk is sized by the capacity the device asked for.
        val sendData = fileReader!!.read(data.capacity)
        // Both are kept so a retry with the same capacity can resend this exact chunk.
        lastSendData = sendData
        lastDataRequestMatchResult = data
        sendChunk(sendData)
    }

    private fun onCapacityReceived(data: CapacityRetryMatchResult) {
        if (state != SessionState.WaitingDataRequest)
            return

        // A retry may only repeat the last capacity. A different value resets the session and
        // fails the transfer.
        if (data.capacity == lastDataRequestMatchResult.capacity) {
            cancelTimeout()
            sendChunk(lastSendData)
        } else {
            // 前回と違う capacity を指示してくる？この場合どうすればいいのかな
            val subject = resultSubject
            reset()
            subject?.onError(LogicError.LogicError("再送において前回と違う capacity を指示されることは想定していません。"))
        }
    }

    private fun handleEvent(event: DeviceEvent) {
        when (event) {
            is DeviceEvent.ImportResultEvent -> onImportResult(event.match)
            is DeviceEvent.DataRequestResult -> onDataRequest(event.match)
            is DeviceEvent.DataRetryRequestResult -> onCapacityReceived(event.match)
            // 以下のイベントはここでは扱わない
            is DeviceEvent.DataEndResult -> { }
            is DeviceEvent.DataEndAckResult -> { }
            is DeviceEvent.UpdateResultResult -> { }
            is DeviceEvent.DataPacketResult -> { }
            else -> { }
        }
    }

    private fun onImportResult(result: ImportResultMatch) {
        // An import result with no transfer running fails this assertion.
        Preconditions.assertState(state != SessionState.Idle)

        val subject = resultSubject
        when (val res = result.result) {
            Result2.Success -> {
                Preconditions.assertState(state == SessionState.WaitingImportResult, "success はこの状態の時にしかこないはず")
                reset()
                subject?.onComplete()
            }
            is Result2.Failure -> {
                reset()
                val err = spcResultToCoreError.convert(res.value)
                subject?.onError(err)
            }
        }
    }

    /**
     * For example, protect = true selects protectedDelay for the reader's chunk delay.
     */
    private fun getChunkDelay(protect: Boolean): Long =
        if (protect) protectedDelay else unprotectedDelay

    private fun sendChunk(data: ExportFileReaderResult) {
        // The state changes before the timer is set, so the last chunk gets the longer import
        // timeout.
        if (data.readFinished)
            state = SessionState.WaitingImportResult

        scheduleTimeout(if (data.readFinished) importWaitTimeout else waitingTimeout)

        // readFinished = true yields EndOfData and a 150_000 ms timeout; otherwise Continue and
        // 15_000 ms.
        val flowStatus = if (data.readFinished) FlowStatus.EndOfData else FlowStatus.Continue
        val stream = generator.matchRetries(flowStatus, data.data)

        // Subscribing starts the send; its outcome is not observed here.
        midiOut.send(listOf(MidiRawPacket(stream.toMutableList()))).subscribe()

        val subject = resultSubject
        // Progress is reported after each chunk has been handed to the sender.
        subject!!.onNext(data.progress)
    }

    private fun sendSongRequest(protect: Boolean) {
        // State is set before the request is sent so that an immediate data request is accepted.
        state = SessionState.WaitingDataRequest
        // The fixed destination name is sent as raw bytes.
        val songName = "EXTERNAL:/AppSong.mid".toByteArray().map { it.toUByte() }
        val protect = if (protect) ProtectMode.Protect else ProtectMode.NoProtect
        scheduleTimeout(waitingTimeout)
        val songInfo = fileReader!!.songInfo()
        // The protect parameter is converted to ProtectMode for the request; the reader supplies
        // the song info.
        val stream = generator.matchWithRetry(FileType.Song, protect, songName, songInfo)
        midiOut.send(listOf(MidiRawPacket(stream.toMutableList()))).subscribe()
    }

    private fun startMIDIMessageReceiving() {
        // Each SysEx payload is parsed into a DeviceEvent and delivered on notifyScheduler.
        val receivingStream = midiMessageReceiver
            .beginOperation()
            .map { ValueHolder(parser.parse(it)) }
            .flatMapNonNull()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

        // subscribeBy takes onError, onComplete and onNext in that order. Stream errors are
        // ignored, and completion during an active transfer fails it as a MIDI-in disconnect.
        midiSubscription = receivingStream.subscribeBy(
            { },
            {
                if (state != SessionState.Idle) {
                    val subject = resultSubject
                    reset()
                    subject?.onError(CoreError.FileTransferDisconnectedMIDIIn)
                }
            },
            { handleEvent(it) }
        )
    }

    /**
     * When no response arrives in time, the timer captures the subject through a weak reference,
     * resets, and fails the transfer with FileTransferWaitingTimeout.
     */
    private fun scheduleTimeout(millis: Long) {
        // 指定時間内に次の応答がなければタイムアウトとして通知する
        val thisRef = WeakReference(this)
        timeoutSubscription =
            Observable
                .timer(millis, TimeUnit.MILLISECONDS, processScheduler)
                .subscribe { _ ->
                    val subject = thisRef.get()?.resultSubject
                    reset()
                    subject?.onError(CoreError.FileTransferWaitingTimeout)
                }
    }

    private fun cancelTimeout() {
        // Disposing stops a pending timer from firing; clearing the field makes repeated calls
        // harmless.
        timeoutSubscription?.dispose()
        timeoutSubscription = null
    }
}
