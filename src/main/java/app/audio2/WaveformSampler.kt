/*
 * Reduces PCM audio to a closed outline of peak amplitudes. computeWaveform splits the file into
 * consecutive frame ranges and reads them in order from the reader's current position. Each
 * range's largest absolute sample becomes one point with x in [0, 1), and the top half is then
 * mirrored to form the bottom. Progress is reported as frames read over file length, once before
 * sampling and after each point.
 */
package app.audio2

import android.graphics.PointF
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoAudioBuffer
import com.dalratix.kotlinutilitylib.StereoChannel
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

internal class WaveformSampler(
    private val reader: StereoPCMReaderProtocol,
    private val samplesPerPoint: Long,
    private val progressHandler: (Ratio) -> Unit
) {
    /**
     * Upper bound on the frames fetched by one read inside a single point's range.
     */
    private val chunkFrames = 100 * 1024L
    private var framesRead = 0L

    init {
        if (samplesPerPoint <= 0) {
            throw AssertionError()
        }
    }

    fun computeWaveform(): List<PointF> {
        framesRead = 0

        // Frames per point, never below 1. With 441000 frames and samplesPerPoint 1000 it is
        // 441.0; with 500 frames it is clamped to 1.0.
        val pointsPerChannel = max(
            reader.outputFileLength.toDouble() / samplesPerPoint,
            1.0
        )
        // The number of points: 1000 in the first example above, and 500 in the second, one per
        // frame.
        val n = min(reader.outputFileLength, samplesPerPoint)

        val top = samplePoints(pointsPerChannel, n)

        // 下半分は上半分を逆順にして y を反転したもの
        val bottom = top.asReversed().map { PointF(it.x, it.y * -1) }

        // Yields 2n points: the top from left to right, then the bottom from right to left.
        return top + bottom
    }

    private fun samplePoints(step: Double, denominator: Long): List<PointF> {
        val points = mutableListOf<PointF>()
        progressHandler(Ratio.from(framesRead, reader.outputFileLength))
        // The ranges are contiguous, each starting where the previous one ended, so sequential
        // reads without seeking line up with them.
        for (i in 0 until denominator) {
            points.add(samplePoint(i, step, denominator))
            progressHandler(Ratio.from(framesRead, reader.outputFileLength))
        }
        return points
    }

    private fun samplePoint(index: Long, step: Double, denominator: Long): PointF {
        val start = frameIndex(index, step)
        // Point i covers frames floor(step*i) up to floor(step*(i+1)); with step 441.0, point 2
        // covers frames 882 to 1323.
        val end = frameIndex(index + 1, step)
        val peak = maxPeakInRange(start, end)
        return PointF(
            index.toFloat() / denominator,
            peak
        )
    }

    private fun frameIndex(index: Long, step: Double): Long =
        floor(step * index).toLong()

    private fun maxPeakInRange(startFrame: Long, endFrame: Long): Float {
        var remaining = endFrame - startFrame
        val maxValues = mutableListOf<Float>()
        while (remaining > 0) {
            val frames = min(chunkFrames, remaining)
            val buffer: StereoAudioBuffer =
                reader.read(frames)

            if (buffer.frameCount == 0) {
                // On an empty read, progress jumps to the full length and this point's peak is 0.
                framesRead = reader.outputFileLength
                return 0f
            }

            remaining -= buffer.frameCount
            framesRead += buffer.frameCount
            maxValues += maxAmplitude(buffer)
        }
        // Because step is at least 1, each range holds at least one frame, so the list is not
        // empty once the loop has finished.
        return maxValues.maxOrNull()!!
    }

    private fun maxAmplitude(buffer: StereoAudioBuffer): Float {
        // The peak is the largest absolute sample value over both channels. An empty channel counts as 0.
        val left = buffer[StereoChannel.Left].maxOfOrNull { abs(it) } ?: 0f
        val right = buffer[StereoChannel.Right].maxOfOrNull { abs(it) } ?: 0f
        return maxOf(left, right)
    }
}
