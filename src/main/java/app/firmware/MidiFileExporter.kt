/*
 * Pulls a song file from the device over MIDI and writes it to a destination Uri, emitting
 * progress as the received fraction of the announced size. Subscribing starts listening for device
 * replies, then sends the export request. After that, a state machine moves through ack, repeated
 * data packets and a final result. Before each wait, a timer is armed, and the matching reply
 * cancels it. reset() clears all shared fields, so every handler captures the subject first and
 * signals it afterwards. Only one export can run at a time.
 */
package app.firmware

import io.reactivex.disposables.Disposable
import android.net.Uri
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import app.crypto2.FileSystem
import app.data.DataPacketMatchResult
import app.data.DeviceEvent
import app.data.ExportRequestAckMatchResult
import app.data.ExportResultMatchResult as ExportResultMatch
import app.data.FileType
import app.data.FlowStatus
import app.data.RequestMatcher
import app.data.ResponseParser
import app.holder.ValueHolder
import app.holder.flatMapNonNull
import app.util.Preconditions
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.osutility.FileWriteError
import result.Result2 as ResultValue
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.io.FileNotFoundException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class MidiFileExporter(
    private val generator: RequestMatcher,
    private val parser: ResponseParser,
    private val midiMessageReceiver: MidiMessageReceiver,
    private val midiOut: MessageSender,
    private val spcResultToCoreError: SpcResultConverter,
    private val deviceId: Long,
    private val fileSystem: FileSystem,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : SysExSongFileImporter {

    /**
     * Each non-Idle state names the reply being awaited. Handlers ignore replies that arrive in
     * any other state, and only Idle lets a new export start.
     */
    private enum class State {
        Idle,
        WaitingExportRequestAck,
        WaitingDataPacket,
        WaitingExportResult,
    }

    // function reference Singletonの無名関数
    private object IgnoreErrorFunction {
        val IGNORE = this::ignoreError
        private fun ignoreError(@Suppress("UNUSED_PARAMETER") it: Throwable) {
        }
    }

    private var state = State.Idle

    private var destination: Uri? = null

    /**
     * File size from the export acknowledgement. Progress is received bytes divided by it, e.g.
     * 512 of 2048 gives 0.25.
     */
    private var expectedSize: Long = 0

    /**
     * Payload collected so far. Each packet is appended by building a new list, and writeFile
     * converts it to bytes at the end.
     */
    private var receivedData: List<UByte> = emptyList()

    /**
     * Progress stream of the export in flight. It is null when idle, and reset() clears it.
     */
    private var exportSubject: BehaviorSubject<Double>? = null

    private var midiSubscription: Disposable? = null

    /**
     * Timer for the current wait, replaced by startTimeout and disposed by cancelTimeout.
     */
    private var timeoutDisposable: Disposable? = null

    // 各段階でのtimeout時間
    private val timeoutMillis: Long = 15000L

    /**
     * The busy check and setup run per subscription on processScheduler, and progress and terminal
     * events are delivered on notifyScheduler.
     */
    override fun exportFile(destination: Uri): Observable<Double> {
        return Observable.defer {
            startExport(destination)
        }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    /**
     * A second export fails at once while one is running. The subject is seeded with 0.0 so a
     * subscriber immediately sees zero progress.
     */
    private fun startExport(destination: Uri): Observable<Double> {
        // もし動作中なら直ちに失敗をかえす
        if (state != State.Idle) {
            return Observable.error(CoreError.DuringFileTransfer)
        }
        val subject = BehaviorSubject.createDefault<Double>(0.0)
        exportSubject = subject
        this.destination = destination
        // Listening starts before the request is sent, so an acknowledgement that arrives quickly
        // is not missed. On dispose, cleanup runs only if the transfer is still active.
        return subject.doOnSubscribe {
            // 先にreceivingを開始する
            startMidiMessageReceiving()
            // その後、送信を開始する
            sendExportRequestMessage()
        }.doOnDispose {
            // 中断時のリセット処理
            resetIfBusy()
        }
    }

    private fun resetIfBusy() {
        if (state != State.Idle) reset()
    }

    /**
     * Does not signal the subject itself. Callers read the subject first and emit after resetting,
     * so subscribers see the exporter already Idle.
     */
    private fun reset() {
        exportSubject = null
        destination = null
        midiSubscription?.dispose()
        midiSubscription = null
        expectedSize = 0
        receivedData = emptyList()
        cancelTimeout()
        state = State.Idle
    }

    /**
     * Stores the announced size and requests the first packet, which arms a fresh timeout.
     */
    private fun onExportRequestAck(match: ExportRequestAckMatchResult) {
        if (state != State.WaitingExportRequestAck) return
        cancelTimeout()
        expectedSize = match.fileSize
        state = State.WaitingDataPacket
        requestNextDataPacket()
    }

    private fun onDataPacket(match: DataPacketMatchResult) {
        if (state != State.WaitingDataPacket) return
        cancelTimeout()

        // A bad checksum ends the whole export; the packet is not requested again.
        if (!match.checksumMatched) {
            val subject = exportSubject
            reset()
            subject?.onError(CoreError.CheckSum)
            return
        }

        receivedData = receivedData + match.data
        val progress = receivedData.size.toDouble() / expectedSize
        exportSubject?.onNext(progress)

        // Continue requests the next packet, and EndOfData waits for the result under a new
        // timeout. Other values leave the state unchanged with no timer armed.
        when (match.eof) {
            FlowStatus.Continue -> {
                requestNextDataPacket()
            }
            FlowStatus.EndOfData -> {
                state = State.WaitingExportResult
                startTimeout()
            }
            else -> Unit
        }
    }

    /**
     * On Success, the collected bytes are written and the export completes. LackOfStorage maps to
     * the storage error, and any other write error maps to the write-failure error. A Failure
     * result is converted to a core error, and any other result is ignored.
     */
    private fun onExportResult(match: ExportResultMatch) {
        Preconditions.assertTrue(
            state != State.Idle,
            "State.Idleの時にはこのメソッドは呼ばれない想定"
        )
        val subject = exportSubject
        val result = match.result
        if (result == ResultValue.Success) {
            Preconditions.assertTrue(state == State.WaitingExportResult,
                "success はこの状態の時にしかこないはず"
            )
            try {
                writeFile()
                // Resetting before completing lets a subscriber that reacts to completion start
                // another export straight away.
                reset()
                subject?.onComplete()
            } catch(e: FileWriteError.LackOfStorage){
                reset()
                subject?.onError(CoreError.FileImportLackOfStorage)
            } catch(e: Throwable) {
                reset()
                subject?.onError(CoreError.FileImportFailedToWriteFile)
            }
        } else if (result is ResultValue.Failure) {
            reset()
            val e = spcResultToCoreError.convert(result.value)
            subject?.onError(e)
        }

    }

    /**
     * Only the ack, data-packet and result events drive the export; every other event type is
     * ignored.
     */
    private fun dispatchMessage(event: DeviceEvent) {
        when (event) {
            is DeviceEvent.ExportRequestAckResult -> onExportRequestAck(event.match)
            is DeviceEvent.FlowStatusResult -> { }
            is DeviceEvent.ImportRequestAckResult -> { }
            is DeviceEvent.DataRequestResult -> { }
            is DeviceEvent.DataPacketResult -> onDataPacket(event.match)
            is DeviceEvent.DataRetryRequestResult -> { }
            is DeviceEvent.ExportResultResult -> onExportResult(event.match)
            else -> { }
        }
    }

    /**
     * The send is fire-and-forget, and the armed timeout is what notices a request that gets no
     * reply.
     */
    private fun requestNextDataPacket() {
        startTimeout()
        val packets = generator.matchByCapacity(deviceId)
        midiOut.send(listOf(MIDIRawPacket(packets.toMutableList()))).subscribe()
    }
    /**
     * The state changes before sending, so an immediate ack passes the state check in
     * onExportRequestAck.
     */
    private fun sendExportRequestMessage() {
        state = State.WaitingExportRequestAck
        startTimeout()
        val packets = generator.matchRequests(FileType.Song, "".toByteArray().map { it.toUByte() })
        midiOut.send(listOf(MIDIRawPacket(packets.toMutableList()))).subscribe()
    }

    private fun startMidiMessageReceiving() {
        val midiEvent = midiMessageReceiver.beginOperation()

        // Parse results pass through flatMapNonNull before dispatch. If the input stream completes
        // during a transfer, the export fails as a MIDI-in disconnect; completion while Idle does
        // nothing.
        midiSubscription = midiEvent
            .map { ValueHolder(parser.parse(it)) }
            .flatMapNonNull()
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
            .subscribeBy(
                IgnoreErrorFunction.IGNORE,
                {
                    if (state == State.Idle) {
                        // do nothing
                    } else {
                        val subject = exportSubject
                        reset()
                        subject?.onError(CoreError.FileTransferDisconnectedMIDIIn)
                    }
                },
                {
                    dispatchMessage(it)
                }
            )
    }


    /**
     * On expiry after timeoutMillis on processScheduler, it resets and fails the current subject
     * with the waiting-timeout error.
     */
    private fun startTimeout() {
        val self = WeakReference(this)
        timeoutDisposable =
            Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, processScheduler)
                .subscribe {
                    val subject = self.get()?.exportSubject
                    reset()
                    subject?.onError(CoreError.FileTransferWaitingTimeout)
                }
    }

    private fun cancelTimeout() {
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }

    @Throws(
        FileWriteError.FileExists::class,
        FileWriteError.LackOfStorage::class,
        FileWriteError.Unknown::class,
        FileNotFoundException::class
    )
    /**
     * destination is set in startExport and cleared only by reset, which callers run after this
     * write.
     */
    private fun writeFile() {
        val data = receivedData.toUByteArray().toByteArray()
        fileSystem.write(data, destination!!)
    }
}
