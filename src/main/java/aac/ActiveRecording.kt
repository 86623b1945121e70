package aac

import app.filter.AudioFormat
import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * One recording: started once into a file, fed with buffers, then stopped.
 */
interface ActiveRecording {
    fun getRecordingState(): Observable<Boolean>

    fun isRecording(): Boolean

    fun getDuration(): Observable<Double>

    fun startRecording(url: String, format: AudioFormat): Single<Completable>

    fun stopRecording(): Completable

    fun input(buffer: StereoAudioBuffer)
}
