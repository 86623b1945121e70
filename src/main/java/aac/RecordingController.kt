/*
 * Runs one recording at a time as an AudioRecorder. startRecording asks the factory for a new
 * ActiveRecording, forwards its state and duration streams into two long-lived BehaviorSubjects,
 * and starts it. stop ends the active recording, and input feeds it audio buffers. A ReentrantLock
 * guards the active recording and its subscriptions across these calls, and the Rx results are
 * observed on notifyScheduler.
 */
package aac

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.sp_front.core.error.CoreError
import app.filter.AudioFormat
import app.wifi.AudioRecorder
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import io.reactivex.rxkotlin.addTo

class RecordingController
constructor(
    private val sampleRate: Float,
    private val recorder: RecordingFactory,
    private val notifyScheduler: io.reactivex.Scheduler) : AudioRecorder {

    companion object {
        /**
         * These accessors hand the flat-mappers below the controller's private subjects.
         */
        private fun getRecordedTimeSubject(controller: RecordingController): io.reactivex.subjects.BehaviorSubject<Double> {
            return controller.recordedTimeSubject
        }

        private fun getRecordingStateSubject(controller: RecordingController): io.reactivex.subjects.BehaviorSubject<Boolean> {
            return controller.recordingStateSubject
        }
    }
    // This is the key selector for distinctUntilChanged: consecutive times with the same hash,
    // such as two emissions of 1.5, pass only once.
    private object RecordedTimeHasher : io.reactivex.functions.Function<Double, Int> {
        fun hashOf(value: Double): Int {
            return value.hashCode()
        }

        override fun apply(value: Double): Int {
            return hashOf(value)
        }
    }

    // Subscribes each inner duration stream to the controller's time subject and returns that
    // subject, so flatMap re-emits whatever it forwards.
    private class RecordedTimeFlatMapper constructor(private val controller: RecordingController):
        io.reactivex.functions.Function<io.reactivex.Observable<Double>, io.reactivex.ObservableSource<Double>> {
        override fun apply(source: io.reactivex.Observable<Double>): io.reactivex.ObservableSource<Double> {
            return mapToRecordedTime(source)
        }

        private fun mapToRecordedTime(source: io.reactivex.Observable<Double>): io.reactivex.ObservableSource<Double> {
            return source.subscribeWith(getRecordedTimeSubject(controller))
        }
    }
    private class RecordingStateFlatMapper constructor(private val controller: RecordingController):
        io.reactivex.functions.Function<io.reactivex.Observable<Boolean>, io.reactivex.ObservableSource<Boolean>> {
        override fun apply(source: io.reactivex.Observable<Boolean>): io.reactivex.ObservableSource<Boolean> {
            return mapToRecordingState(source)
        }

        private fun mapToRecordingState(source: io.reactivex.Observable<Boolean>): io.reactivex.ObservableSource<Boolean> {
            return source.subscribeWith(getRecordingStateSubject(controller))
        }
    }

    // The subjects start at false and 0.0, so a subscriber gets a value before any recording
    // exists.
    private val recordingStateSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.createDefault(false)
    private val recordedTimeSubject: io.reactivex.subjects.BehaviorSubject<Double> = io.reactivex.subjects.BehaviorSubject.createDefault(0.0)
    private var activeRecording: ActiveRecording? = null
    private var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private val lock: ReentrantLock = ReentrantLock()

    // Drops the previous recording's forwarding subscriptions before a new recording replaces it.
    private fun resetRecording() {
        disposables?.clear()
        disposables = null
        activeRecording = null
    }

    override fun stop(): io.reactivex.Completable {
        // Deferred so the active recording is read at subscription time. The lock covers choosing
        // the result, but the returned Completable is subscribed after the lock is released.
        return io.reactivex.Completable.defer {
            lock.withLock {
                val recording = activeRecording
                if (recording == null) io.reactivex.Completable.error(CoreError.DuringAudioRecordingStoped) else recording.stopRecording()
            }
        }
            .observeOn(notifyScheduler)
    }

    override fun startRecording(url: String, format: AudioFormat): io.reactivex.Single<io.reactivex.Completable> {
        return io.reactivex.Single.defer<io.reactivex.Completable> {
            lock.withLock {
                // A recording that exists but is no longer recording may be replaced; only one
                // that is still recording is rejected.
                if (activeRecording?.isRecording() == true) {
                    io.reactivex.Single.error(CoreError.DuringAudioRecording)
                } else {
                    resetRecording()
                    activeRecording = recorder.create()
                    disposables = io.reactivex.disposables.CompositeDisposable()

                    // Forward the new recording's streams into the controller's subjects.
                    val recordingStateSource = io.reactivex.subjects.BehaviorSubject.create<io.reactivex.Observable<Boolean>>()
                    // Flat-mapping the wrapped stream runs the forwarding subscription. It is
                    // added to disposables so that the next reset cancels it.
                    recordingStateSource.flatMap(RecordingStateFlatMapper(this)).subscribe().addTo(disposables!!)
                    recordingStateSource.onNext(activeRecording!!.getRecordingState())

                    val recordedTimeSource = io.reactivex.subjects.BehaviorSubject.create<io.reactivex.Observable<Double>>()
                    recordedTimeSource.flatMap(RecordedTimeFlatMapper(this)).subscribe().addTo(disposables!!)
                    recordedTimeSource.onNext(activeRecording!!.getDuration())

                    // This block runs inside the deferred Single, so the recording starts only
                    // when the returned Single is subscribed.
                    activeRecording!!.startRecording(url, format)
                }
            }
        }
            .observeOn(notifyScheduler)
    }

    override fun getRecordingState(): io.reactivex.Observable<Double> {
        // Emits the recorded time rather than a state, with consecutive repeats filtered out by
        // RecordedTimeHasher.
        return recordedTimeSubject.distinctUntilChanged(RecordedTimeHasher)
    }

    @Throws(IOException::class)
    override fun input(buffer: StereoAudioBuffer) {
        // The lock keeps a buffer from reaching a recording while startRecording is replacing it.
        // When no recording exists, the buffer is dropped.
        lock.withLock {
            activeRecording?.input(buffer)
        }
    }
}
