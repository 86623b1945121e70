/*
 * Builds waveform outline points for an audio file as an RxJava Observable of progress results.
 * Each subscription loads the source as 44100 Hz stereo PCM on the subscribing thread. It then
 * runs a WaveformSampler on the processing scheduler. Sampler progress is emitted as Progress
 * results, and the finished point list as a Completed result followed by completion, all observed
 * on the notify scheduler.
 */
package app.audio2

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import android.graphics.PointF
import android.net.Uri
import com.dalratix.kotlinutilitylib.ProgressResult
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import com.dalratix.sp_front.core.error.CoreError
import usecase.WaveformUseCase
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler

class WaveformGenerator(
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : WaveformUseCase {

    private val sampleRate = 44100.0

    override fun createWaveform(
        source: Uri,
        samplesPerPoint: Long,
    ): Observable<ProgressResult<List<PointF>>> {
        // defer delays loading until subscription and loads again for each subscriber. A load
        // failure is rethrown as CoreError.FailedToWaveformDisplayDataCreate, which defer delivers
        // as onError.
        return Observable.defer<ProgressResult<List<PointF>>> {
            val pcmReader = StereoPCMReader()
            try {
                pcmReader.load(source, sampleRate)
            } catch (e: Throwable) {

                throw CoreError.FailedToWaveformDisplayDataCreate
            }

            buildWaveform(pcmReader, samplesPerPoint)
        }.observeOn(notifyScheduler)
    }

    private fun buildWaveform(
        reader: StereoPCMReaderProtocol,
        samplesPerPoint: Long,
    ): Observable<ProgressResult<List<PointF>>> =
        Observable.create<ProgressResult<List<PointF>>> { observer ->

            scheduleWaveform(observer, reader, samplesPerPoint)
        }.observeOn(notifyScheduler)

    private fun scheduleWaveform(
        observer: ObservableEmitter<ProgressResult<List<PointF>>>,
        reader: StereoPCMReaderProtocol,
        samplesPerPoint: Long,
    ): Disposable {
        // Sampling and every emission, progress included, happen on the processing scheduler's
        // thread before observeOn moves them.
        processScheduler.scheduleDirect {
            computeAndEmit(observer, reader, samplesPerPoint)
        }
        return Disposables.disposed()
    }

    private fun computeAndEmit(
        observer: ObservableEmitter<ProgressResult<List<PointF>>>,
        reader: StereoPCMReaderProtocol,
        samplesPerPoint: Long,
    ) {
        try {
            val waveform =
                WaveformSampler(
                    reader = reader,
                    samplesPerPoint = samplesPerPoint,
                    progressHandler = WaveformProgressForwarder(observer)
                ).computeWaveform()
            // The Completed result is sent before onComplete, so subscribers receive the points as
            // the last item.
            observer.onNext(ProgressResult.Completed.from(waveform))
            observer.onComplete()
        } catch (e: Throwable) {

            // A failure while sampling is reported with the same error as a failure while loading.
            observer.onError(CoreError.FailedToWaveformDisplayDataCreate)
        }
    }

    /**
     * Wraps each progress ratio as a ProgressResult.Progress and emits it.
     */
    private class WaveformProgressForwarder(
        private val observer: ObservableEmitter<ProgressResult<List<PointF>>>
    ) : (Ratio) -> Unit {
        override fun invoke(p1: Ratio) {
            observer.onNext(ProgressResult.Progress.from(p1))
        }
    }
}
