/*
 * Tracks one recording session. Incoming stereo buffers go to a RecordingWriter while the recorder
 * is in the recording state, and the elapsed time is published from the frame count. Start, stop
 * and input all take the same lock, so state changes and writes never interleave. startRecording
 * hands back a Completable built on stopSignal, which completes when stopRecording runs and fails
 * when a write throws. An instance can start only once.
 */
package aac

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import java.util.concurrent.locks.ReentrantLock
import app.filter.AudioFormat
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class AudioRecorder(
    private val sampleRate: Float,
    val writer: RecordingWriter
): ActiveRecording {
    // 録音中か否か
    private val recordingState = BehaviorSubject.createDefault(false)
    // 録音されている長さ
    private val durationSubject = BehaviorSubject.createDefault(0.0)
    // 録音を停止するsignal
    private val stopSignal = PublishSubject.create<Unit>()
    // 録音状態とファイル書き込みを同期化するためのロック
    private val lock = ReentrantLock()
    // 録音中に書き込んだフレーム数
    private var frameCount = 0
    // 一度録音を開始したか否か
    private var recording = false

    override fun getRecordingState(): Observable<Boolean> = this.recordingState
    /**
     * The subject starts at false and only ever receives onNext, so a value is always present.
     */
    override fun isRecording(): Boolean = this.recordingState.value ?: throw AssertionError()
    override fun getDuration(): Observable<Double> = this.durationSubject
    override fun startRecording(url:String, format: AudioFormat): Single<Completable> =
        Single.create { emitter -> startRecordingOn(this, url, format, emitter)}

    override fun stopRecording(): Completable =
        Completable.create { emitter -> stopRecordingOn(this, emitter)}

    /**
     * Buffers arriving while not recording are dropped. Duration is frames over sample rate: 22050
     * frames at 44100 Hz publishes 0.5 s.
     */
    override fun input(buffer: StereoAudioBuffer) {
        lock.lock()
        try {
            if (!this.isRecording()) {
                return
            }
            try {
                writer.write(buffer)
                // bufferに入っているframeを加算
                frameCount += buffer.frameCount
                // 録音されている大体の時間(sec)に欄場出して保存してく
                durationSubject.onNext(frameCount.toDouble() / sampleRate)
            } catch (e: Throwable) {
                // A failed write ends the session: the writer is closed, state is reset and the
                // Completable from startRecording fails with FailedToWriteAudioFile. The recording
                // flag stays set, so the instance cannot be started again.
                writer.close()
                recordingState.onNext(false)
                durationSubject.onNext(0.0)
                frameCount = 0
                stopSignal.onError(CoreError.FailedToWriteAudioFile)
            }
        } finally {
            lock.unlock()
        }
    }

    companion object {

        fun startRecordingOn(
            recorder: AudioRecorder,
            dstURL: String,
            audioFormat: AudioFormat,
            emitter: SingleEmitter<Completable>
        ) {
            recorder.lock.lock()
            try {
                if (recorder.isRecording()) {
                    emitter.onError(CoreError.DuringAudioRecording)
                    return
                }
                // The recording flag is never cleared, so a stopped recorder also rejects a new
                // start.
                if (recorder.recording) {
                    emitter.onError(LogicError.LogicError("The second startRec was called in the same instance"))
                    return
                }
                try {
                    // State changes only after open succeeds. If open throws, the flag stays false
                    // and a later start may retry.
                    recorder.writer.open(dstURL, audioFormat)
                    recorder.recordingState.onNext(true)
                    recorder.durationSubject.onNext(0.0)
                    recorder.frameCount = 0
                    recorder.recording = true
                } catch (e: Throwable) {
                    // ファイルを開くことができない場合
                    emitter.onError(CoreError.FailedToOpenRecordingAudioFile)
                    return
                }
            } finally {
                recorder.lock.unlock()
            }
            // Emitted outside the lock and only on the success path, since every error path
            // returns earlier.
            emitter.onSuccess(Completable.fromObservable(recorder.stopSignal))
        }

        fun stopRecordingOn(recorder: AudioRecorder, emitter: CompletableEmitter) {
            recorder.lock.lock()
            try {
                if (!recorder.isRecording()) {
                    emitter.onError(CoreError.DuringAudioRecordingStoped)
                    return
                }
                // The writer is closed before stopSignal completes, so observers of the
                // Completable are notified after the file is closed.
                recorder.writer.close()
                recorder.stopSignal.onComplete()
                recorder.recordingState.onNext(false)
                recorder.durationSubject.onNext(0.0)
                recorder.frameCount = 0
                emitter.onComplete()
            } finally {
                recorder.lock.unlock()
            }
        }
    }
}
