package app.audio2

import app.disposable.b_2
import android.content.Context
import android.net.Uri
import app.filter.AudioFormat
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReader
import com.dalratix.sp_front.core.error.CoreError
import usecase.TrimUseCase
import kotlin.ranges.ClosedRange
import ze.k_2
import ze.l_2
import ze.p_2

/**
 * Decodes the source at 44100 Hz, the same rate AudioFileWriter encodes at, so frames read and
 * frames written line up one to one.
 */
class AudioTrimmer(
    private val processScheduler: p_2,
    private val notifyScheduler: p_2,
    private val context: Context,
) : TrimUseCase {

    private val sampleRate = 44100.0 // サンプルレートを定義

    override fun trim(
        source: Uri,
        destination: Uri,
        fileFormat: AudioFormat,
        range: ClosedRange<Ratio>
    ): k_2<Ratio> {

        // An empty range is rejected here, thrown directly from trim before any work is queued.
        if (range.start == range.endInclusive) {
            throw AssertionError()
        }

        return k_2.P<Ratio> { observer ->

            trimInto(observer, source, destination, fileFormat, range)

        }.B0(notifyScheduler)
    }

    private fun trimInto(
        observer: l_2<Ratio>,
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
        observer: l_2<Ratio>,
        source: Uri,
        destination: Uri,
        fileFormat: AudioFormat,
        range: ClosedRange<Ratio>
    ): b_2 {
        processScheduler.e {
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

                observer.a()

            } catch (e: Throwable) {

                // Every failure is reported as FailedToTrim and the original exception is dropped,
                // whether it comes from loading, opening the writer or processing.
                observer.onError(CoreError.FailedToTrim.instance)
            }

        }
        return b_2.m()
    }

    /**
     * Adapts the processor's (Ratio) -> Unit callback to the observer, passing each ratio through
     * unchanged.
     */
    private class TrimProgressForwarder(
        private val observer: l_2<Ratio>
    ) : (Ratio) -> Unit {
        override fun invoke(p1: Ratio) {
            observer.g(p1)
        }
    }
}
