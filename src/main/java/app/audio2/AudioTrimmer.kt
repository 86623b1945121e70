/*
 * Runs an audio trim as an RxJava Observable that emits progress ratios. Subscribing schedules one
 * task on the processing scheduler. That task loads the source as 44100 Hz stereo PCM, opens an
 * AudioFileWriter for the destination and runs a TrimProcessor. The processor's progress callbacks
 * become onNext events, and all events are delivered on the notify scheduler.
 */
package app.audio2

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import android.content.Context
import android.net.Uri
import app.filter.AudioFormat
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.sp_front.core.error.CoreError
import usecase.TrimUseCase
import kotlin.ranges.ClosedRange
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler

class AudioTrimmer(
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val context: Context,
) : TrimUseCase {

    private val sampleRate = 44100.0 // サンプルレートを定義

    override fun trim(
        source: Uri,
        destination: Uri,
        fileFormat: AudioFormat,
        range: ClosedRange<Ratio>
    ): Observable<Ratio> {

        // Checked when trim is called, not on subscribe, so an empty range throws directly to the
        // caller.
        if (range.start == range.endInclusive) {
            throw AssertionError()
        }

        // The scheduled task becomes the emitter's disposable, so disposing the subscription also
        // disposes the task.
        return Observable.create<Ratio> { observer ->

            observer.setDisposable(trimInto(observer, source, destination, fileFormat, range))

        }.observeOn(notifyScheduler)
    }

    private fun trimInto(
        observer: ObservableEmitter<Ratio>,
        source: Uri,
        destination: Uri,
        fileFormat: AudioFormat,
        range: ClosedRange<Ratio>
    ) = scheduleTrim(
        observer = observer,
        source = source,
        destination = destination,
        fileFormat = fileFormat,
        range = range,
    )

    private fun scheduleTrim(
        observer: ObservableEmitter<Ratio>,
        source: Uri,
        destination: Uri,
        fileFormat: AudioFormat,
        range: ClosedRange<Ratio>
    ): Disposable {
        val task = processScheduler.scheduleDirect {
            try {
                val pcmReader = StereoPCMReader().also {
                    it.load(source, sampleRate)
                }
                val audioWriter = AudioFileWriter(destination, fileFormat, context)

                TrimProcessor(
                    reader = pcmReader,
                    writer = audioWriter,
                    range = range,
                    progressHandler = TrimProgressForwarder(observer),
                ).run()

                observer.onComplete()

            } catch (e: Throwable) {

                // Every failure, whether in loading, opening the writer or processing, is reported
                // as CoreError.FailedToTrim. tryOnError does not throw if the subscriber has
                // already disposed.
                observer.tryOnError(CoreError.FailedToTrim)
            }

        }
        return task
    }

    /**
     * Adapts the processor's progress callback to the emitter; onNext is called from the
     * processing thread.
     */
    private class TrimProgressForwarder(
        private val observer: ObservableEmitter<Ratio>
    ) : (Ratio) -> Unit {
        override fun invoke(p1: Ratio) {
            observer.onNext(p1)
        }
    }
}
