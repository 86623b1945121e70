package aac

import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.sp_front.core.error.CoreError
import app.filter.AudioFormat
import app.wifi.AudioRecorder
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Holds at most one active recording; start, stop and input share one lock, so input never sees
 * the recording replaced mid-call.
 */
class RecordingController
constructor(
    private val sampleRate: Float,
    private val recorder: RecordingFactory,
    private val notifyScheduler: ze.p_2) : AudioRecorder {

    companion object {
        private fun getRecordedTimeSubject(controller: RecordingController): xf.a_2<Double> {
            return controller.recordedTimeSubject
        }

        private fun getRecordingStateSubject(controller: RecordingController): xf.a_2<Boolean> {
            return controller.recordingStateSubject
        }
    }
    // Uses Double.hashCode, so 0.0 and -0.0 hash differently.
    private object RecordedTimeHasher : cf.i_2<Double, Int> {
        fun hashOf(value: Double): Int {
            return value.hashCode()
        }

        override fun apply(value: Double): Int {
            return hashOf(value)
        }
    }

    private class RecordedTimeFlatMapper constructor(private val controller: RecordingController):
        cf.i_2<ze.k_2<Double>, ze.n_2<Double>> {
        override fun apply(source: ze.k_2<Double>): ze.n_2<Double> {
            return mapToRecordedTime(source)
        }

        private fun mapToRecordedTime(source: ze.k_2<Double>): ze.n_2<Double> {
            return source.T0(getRecordedTimeSubject(controller))
        }
    }
    private class RecordingStateFlatMapper constructor(private val controller: RecordingController):
        cf.i_2<ze.k_2<Boolean>, ze.n_2<Boolean>> {
        override fun apply(source: ze.k_2<Boolean>): ze.n_2<Boolean> {
            return mapToRecordingState(source)
        }

        private fun mapToRecordingState(source: ze.k_2<Boolean>): ze.n_2<Boolean> {
            return source.T0(getRecordingStateSubject(controller))
        }
    }

    private val recordingStateSubject: xf.a_2<Boolean> = xf.a_2.q1(false)
    private val recordedTimeSubject: xf.a_2<Double> = xf.a_2.q1(0.0)
    private var activeRecording: ActiveRecording? = null
    private var disposables: af.a_2? = null
    private val lock: ReentrantLock = ReentrantLock()

    private fun resetRecording() {
        disposables?.d()
        disposables = null
        activeRecording = null
    }

    override fun stop(): ze.b_2 {
        return ze.b_2.m {
            lock.withLock {
                val recording = activeRecording
                // Stopping with no recording is reported as DuringAudioRecordingStoped instead of
                // being ignored.
                if (recording == null) ze.b_2.v(CoreError.DuringAudioRecordingStoped) else recording.stop()
            }
        }
            .y(notifyScheduler)
    }

    override fun startRecording(url: String, format: AudioFormat): ze.q_2<Boolean> {
        return ze.q_2.g<Boolean> {
            lock.withLock {
                // A recording that exists but is no longer recording is replaced; only a running
                // one blocks a new start.
                if (activeRecording?.isRecording() == true) {
                    ze.q_2.r(CoreError.DuringAudioRecording)
                } else {
                    // Drops the previous recording and its disposables before the new one is
                    // created.
                    resetRecording()
                    activeRecording = recorder.create()
                    disposables = af.a_2()

                    // Forward the new recording's streams into the controller's subjects.
                    val recordingStateSource = xf.a_2.p1<ze.k_2<Boolean>>()
                    // The mapper is registered before the recording's stream is pushed into the
                    // source.
                    qf.a_2.a(recordingStateSource.k0(RecordingStateFlatMapper(this)).N0(), disposables!!)
                    recordingStateSource.g(activeRecording!!.recordingState())

                    val recordedTimeSource = xf.a_2.p1<ze.k_2<Double>>()
                    qf.a_2.a(recordedTimeSource.k0(RecordedTimeFlatMapper(this)).N0(), disposables!!)
                    recordedTimeSource.g(activeRecording!!.recordedTime())

                    // Started last, after both streams are wired into the subjects.
                    activeRecording!!.start(url, format)
                }
            }
        }
            .z(notifyScheduler)
    }

    override fun getRecordingState(): ze.k_2<Double> {
        return recordedTimeSubject.X(RecordedTimeHasher)
    }

    @Throws(IOException::class)
    override fun input(buffer: StereoAudioBuffer) {
        lock.withLock {
            // Buffers arriving with no recording are silently dropped.
            activeRecording?.input(buffer)
        }
    }
}
