package app.firmware

import android.net.Uri
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.data.CapacityMatchResult
import app.data.CapacityRetryMatchResult
import app.data.DeviceEvent
import app.data.FlowStatus
import app.data.RequestMatcher
import app.data.ResponseParser
import app.data.UpdateResultMatchResult
import app.holder.ValueHolder
import app.holder.flatMapNonNull
import io.reactivex.subjects.BehaviorSubject
import app.util.Preconditions
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import result.Result2 as ResultValue
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Runs a firmware upload over MIDI as a small state machine: Idle, then WaitingDataRequest once
 * the file name is sent, with one chunk sent for each capacity request, then WaitingUpdateResult
 * after the final chunk, and Idle again through reset. Progress and the final outcome reach the
 * caller through transferSubject.
 */
class ResetSource(
    private val generator: RequestMatcher,
    private val parser: ResponseParser,
    private val midiMessageReceiver: MidiMessageReceiver,
    private val midiOut: MessageSender,
    private val spcResultToCoreError: SpcResultConverter,
    private val readTimeout: Long,
    private val exportFileReaderFactory: FileReaderFactory,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
) : FirmwareTransferApi {

    /**
     * 状態。
     */
    private enum class State {
        /**
         * アイドル状態
         */
        Idle,

        /**
         * データ要求 (capacity 指定) が来るのを待つ状態
         */
        WaitingDataRequest,

        /**
         * 全データ送信が終わった後、アップデート結果が来るのを待つ状態
         */
        WaitingUpdateResult;
    }

    /**
     * Wait for the next data request after the file name or a non-final chunk: 150,000 ms, which
     * is 150 seconds.
     */
    private val continueDelayMillis = 150_000L
    /**
     * Wait for the update result after the final chunk has been sent.
     */
    private val endDelayMillis = 150_000L

    /**
     * Holds the pending wait timer. The data request and retry paths dispose it with cancelTimeout
     * before sendChunk arms a new one.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * 現在の転送の結果を通知する subject。
     */
    private var transferSubject: BehaviorSubject<Double>? = null

    /**
     * MIDI 受信の購読。
     */
    private var midiDisposable: Disposable? = null

    /**
     * ファイル転送セッションオブジェクト。
     */
    private var transferSession: FileReader2? = null
    /**
     * Written by onDataRequest and compared against a retry's capacity in onCapacityResponse, so a
     * data request must arrive before any retry.
     */
    private lateinit var lastDataRequestMatchResult: CapacityMatchResult
    /**
     * Kept so that a retry resends the same bytes without reading the session again.
     */
    private lateinit var lastSendData: ExportFileReaderResult
    /**
     * Decides which incoming MIDI events are acted on. Idle means no transfer is running.
     */
    private var state: State = State.Idle

    /**
     * defer makes prepareTransfer run once per subscription on processScheduler, so the busy check
     * happens at subscribe time, not at call time.
     */
    override fun startUpload(
        firmFileDirectoryURL: Uri,
        firmwareUpdateFileName: String,
    ): Observable<Any>
            = Observable.defer {
        prepareTransfer(
            firmFileDirectoryURL = firmFileDirectoryURL,
            firmwareUpdateFileName = firmwareUpdateFileName
        )
    }.subscribeOn(processScheduler)

    private fun prepareTransfer(
        firmFileDirectoryURL: Uri,
        firmwareUpdateFileName: String,
    ): Observable<Any> {
        // A second upload while one is active fails at once and leaves the running session
        // untouched.
        if (state != State.Idle) {
            return Observable.error(CoreError.DuringFileTransfer)
        }

        try {
            // Opens the file at the directory URI with the file name appended. A failure here
            // comes back as the stream's error, and state stays Idle.
            transferSession = exportFileReaderFactory.readFileData(
                chunkSize = readTimeout,
                sourceURL = Uri.withAppendedPath(
                    firmFileDirectoryURL,
                    firmwareUpdateFileName,
                )
            )
        } catch (e: Throwable) {
            return Observable.error(e)
        }
        // Starts at 0.0 so the subscriber sees progress right away. Later values come from each
        // chunk's progress.
        BehaviorSubject.createDefault(0.0)
            .also { transferSubject = it }
            .doOnSubscribe {
                // subscribe 時に MIDI 受信を開始し、ファイル名を送信する。
                startMidiMessageListening()
                // Listening starts first so that a fast reply to the file name is not missed.
                sendFileNameBytes(firmwareUpdateFileName)
            }
            .doFinally {
                // Runs on complete, error or dispose. If the subscriber disposes during a
                // transfer, MIDI, the timer and the session are released; after a normal end,
                // state is already Idle.
                resetIfBusy()
            }
            .also {
                // The cast widens the stream to Observable<Any>, and this return exits
                // prepareTransfer.
                return it.cast(Any::class.java)
            }
    }

    /**
     * 転送中であれば処理を中断する。
     */
    private fun resetIfBusy() {
        if (state != State.Idle) {
            reset()
        }
    }

    /**
     * ファイル転送状態をリセットする。
     */
    private fun reset() {
        // Releases the MIDI subscription, the timer and the session but leaves transferSubject in
        // place, so callers read it before or after as needed.
        midiDisposable?.dispose()
        midiDisposable = null

        cancelTimeout()
        transferSession = null
        state = State.Idle
    }

    /**
     * Fails the transfer in progress with the error, after its state is reset.
     */
    private fun failIfBusy(error: Throwable) {
        // Acts only on the first failure. Once reset sets Idle, later send errors are dropped.
        if (state != State.Idle) {
            val subject = transferSubject
            // Resetting before onError means the doFinally triggered by the error finds Idle and
            // does nothing.
            reset()
            subject?.onError(error)
        }
    }

    private fun onDataRequest(
        dataRequest: CapacityMatchResult,
    ) {
        // Requests that arrive after the final chunk (WaitingUpdateResult) or when idle are
        // ignored.
        if (state != State.WaitingDataRequest) {
            return
        }
        cancelTimeout()

        // Reads the next block of at most the requested capacity. For example, capacity 256 gives
        // the next 256 bytes, or fewer at the end.
        val sendData = transferSession!!.read(
            dataRequest.capacity
        )
        lastSendData = sendData
        lastDataRequestMatchResult = dataRequest
        sendChunk(sendData)
    }

    private fun onCapacityResponse(
        result: CapacityRetryMatchResult,
    ) {
        if (state != State.WaitingDataRequest) {
            return
        }

        // The stored chunk was cut to the earlier capacity, so it can only be resent unchanged
        // when the retry asks for that same capacity.
        if (result.capacity != lastDataRequestMatchResult.capacity) {
            transferSubject!!.onError(
                LogicError.LogicError(
                    rawValue = "再送において前回と違う capacity を指示されることは想定していません。"
                )
            )
            return
        }

        cancelTimeout()
        // Resends the identical chunk and rearms the timer. If that chunk was the last one, state
        // moves to WaitingUpdateResult again.
        sendChunk(lastSendData)
    }

    private fun handleMidiMessage(t: DeviceEvent) {
        // Only update results, data requests and retry requests change anything. Every other event
        // is dropped.
        when (t) {
            is DeviceEvent.UpdateResultResult -> {
                onUpdateResult(t.match)
            }
            is DeviceEvent.DataRequestResult -> {
                onDataRequest(t.match)
            }
            is DeviceEvent.DataRetryRequestResult -> {
                onCapacityResponse(t.match)
            }
            is DeviceEvent.AckResult, is DeviceEvent.NakResult,
            -> {
                // 何もしない
            }
            is DeviceEvent.FileInfoResult,
            is DeviceEvent.DataPacketResult,
            -> {
                // 無視する。
            }
            else -> { }
        }
    }

    /**
     * ファイル転送中の場合に、アップデート結果の成功・失敗に対する動作を実行する。
     */
    private fun onUpdateResult(
        result: UpdateResultMatchResult,
    ) {
        // An update result is only expected while a transfer is running.
        Preconditions.check(state != State.Idle)

        // Captured before reset so the outcome still reaches the subscriber.
        val subject = transferSubject
        when (val resultValue = result.result) {
            ResultValue.Success -> {
                // Success is valid only after the final chunk has been sent.
                Preconditions.require(
                    state == State.WaitingUpdateResult, message = "success はこの状態の時にしかこないはず"
                )

                reset()
                subject?.onComplete()
            }
            is ResultValue.Failure -> {
                // A failure is accepted in either active state. The device's result is turned into
                // a CoreError by the converter.
                reset()
                val error = spcResultToCoreError.convert(
                    target = resultValue.value,
                )
                subject?.onError(error)
            }
            else -> {}
        }
    }

    /**
     * データ送信を行う。
     */
    private fun sendChunk(sendData: ExportFileReaderResult) {
        // After the last chunk, data requests are ignored and only the update result is awaited.
        if (sendData.readFinished) {
            // 最後
            state = State.WaitingUpdateResult
        }

        scheduleTimeout(
            millis = if (sendData.readFinished) {
                endDelayMillis
            } else {
                continueDelayMillis
            }
        )

        // Combines the flow status (Continue or EndOfData) with the chunk data into the outgoing
        // bytes.
        val serverData = generator.matchRetries(
            if (sendData.readFinished) {
                FlowStatus.EndOfData
            } else {
                FlowStatus.Continue
            },
            sendData.data,
        )
        // Send errors fail the current transfer.
        midiOut.send(
            listOf(
                MidiRawPacket(
                    data = serverData.toMutableList(),
                )
            )
        ).observeOn(notifyScheduler)
            .subscribeBy(onError = ::failIfBusy)

        val subject = transferSubject
        // Progress is pushed as soon as the send is issued, without waiting for it to complete.
        subject!!.onNext(sendData.progress)
    }

    private fun sendFileNameBytes(firmwareUpdateFileName: String) {
        // Set before sending so that the device's first data request is accepted.
        state = State.WaitingDataRequest

        scheduleTimeout(
            millis = continueDelayMillis
        )
        // 0 のバイトは除外する
        val ubList = firmwareUpdateFileName.toByteArray().toList().mapNotNullTo(mutableListOf()) { byte ->
            if (byte == 0.toByte()) {
                null
            } else {
                // The remaining bytes are reinterpreted as unsigned, so a byte of -1 becomes 255u.
                byte.toUByte()
            }
        }
        // The name bytes are combined with the session's songInfo to build the opening packet.
        val ubytes = generator.trimToCapacity(
            ubList,
            transferSession!!.songInfo(),
        )

        midiOut.send(
            listOf(
                MidiRawPacket(
                    data = ubytes.toMutableList(),
                )
            )
        ).observeOn(notifyScheduler)
            .subscribeBy(onError = ::failIfBusy)
    }

    /**
     * MIDI メッセージの受信を開始する。
     */
    private fun startMidiMessageListening() {
        // Each raw message is parsed. ValueHolder with flatMapNonNull drops messages for which
        // parse gives null.
        val midiInListener = midiMessageReceiver.beginOperation()
            .map {
                ValueHolder(
                    parser.parse(it),
                )
            }
            .flatMapNonNull()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

        // Stored so that reset can stop listening.
        midiDisposable = midiInListener.subscribeBy(
            onError = {
                // エラーは無視する
            },
            onComplete = {
                if (state != State.Idle) {
                    // reset() で transferSubject が破棄される前に取得しておく
                    val subject = transferSubject
                    reset()

                    subject?.onError(
                        CoreError.FileTransferDisconnectedMIDIIn
                    )
                }
            },
            onNext = {
                handleMidiMessage(it)
            },
        )
    }

    private fun scheduleTimeout(
        millis: Long,
    ) {
        val weakRef = WeakReference(this)

        // Fires once on processScheduler and is handled on notifyScheduler, the same scheduler
        // MIDI events are observed on.
        timeoutDisposable = Observable.timer(
            millis,
            TimeUnit.MILLISECONDS,
            processScheduler,
        )
            .observeOn(notifyScheduler)
            .subscribe {
                // Read before reset, then failed with the timeout error.
                val subject = weakRef.get()?.transferSubject
                reset()
                subject?.onError(
                    CoreError.FileTransferWaitingTimeout,
                )
            }
    }

    private fun cancelTimeout() {
        // Disposing stops a timer that has not fired yet. Nulling it makes a repeated cancel do
        // nothing.
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }
}
