/*
 * Holds a stereo clip as two equal-length Float lists, one per channel, and converts it to and
 * from interleaved little-endian float bytes, interleaved or per-channel Float lists, 16-bit
 * integers and a mono mix. Every constructor and the clamped factory fix frameCount, and replacing
 * a whole channel through set keeps both lists at that length. Sums, averages and integer
 * conversions are capped to -1..1, while the byte constructor and per-sample set store values as
 * given. The lambda helpers hand the channel lists to a caller's function and install what it
 * returns.
 */
package com.dalratix.kotlinutilitylib

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Byte width of one 32-bit float sample; byte-reading code divides the byte count by this times
 * the channel count to get frames.
 */
private const val numberOfBytesOfSample = 4 // sizeof(Float)

/**
 * Clips to -1..1, e.g. 1.25 becomes 1.0 and -3.0 becomes -1.0.
 */
private fun cap(value: Float): Float = min(max(value, -1.0f), 1.0f)

/**
 * 立体音声のサンプル列を保持する。
 * プロパティ [left] と [right] はチャンネルごとにサンプル列を保持する。
 * これら二つのサンプル列のサンプル数は等しく、同じ添え数に対応する値が同時刻のサンプルとなる。
 * その値域は [-1.0, +1.0] である必要がある。
 */
class StereoAudioBuffer {
    private val channelSize = 2

    // Replaced wholesale by set, nonInterleavedLR and initializeWithZero, so a list obtained
    // earlier from get may stop reflecting the buffer.
    private var left: MutableList<Float>
    private var right: MutableList<Float>

    // Samples per channel, fixed at construction; index checks and whole-channel replacement
    // compare against it.
    val frameCount: Int

    constructor(frameCount: Int) {
        this.frameCount = frameCount
        left = MutableList(frameCount) { 0.0f }
        right = MutableList(frameCount) { 0.0f }
    }

    // Duplicates a mono list into both channels as two separate copies, so later edits to one
    // channel do not touch the other.
    constructor(monauralBuffer: List<Float>) {
        this.frameCount = monauralBuffer.size
        left = monauralBuffer.toMutableList()
        right = monauralBuffer.toMutableList()
    }

    constructor(left: List<Float>, right: List<Float>) {
        if (left.size != right.size) {
            throw AssertionError("left と right のサンプル数は同じである必要があります。")
        }

        this.left = left.toMutableList()
        this.right = right.toMutableList()
        frameCount = left.size
    }

    // Reads little-endian 32-bit floats, interleaved L,R for two channels, without range checks.
    // For 16 bytes and two channels, frameCount is 16 / 4 / 2 = 2, with floats 0 and 2 going left
    // and floats 1 and 3 going right.
    constructor(source: ByteArray, channelCount: Int = 2) {
        if (channelCount != 1 && channelCount != 2) {
            throw AssertionError("`channelCount` は 1 か 2 になるはずです")
        }

        if (source.size % (numberOfBytesOfSample * channelCount) != 0) {
            throw AssertionError(" `Float` を期待しているので、バイト数は $numberOfBytesOfSample * $channelCount = ${numberOfBytesOfSample * channelCount} の倍数になるはずです")
        }

        frameCount = source.size / numberOfBytesOfSample / channelCount
        left = MutableList(frameCount) { 0.0f }
        right = MutableList(frameCount) { 0.0f }

        val byteBuffer = ByteBuffer.wrap(source)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        val buffer = byteBuffer.asFloatBuffer()
        // With one channel each float fills the same frame in both lists.
        if (channelCount == 1) {
            for (i in 0 until frameCount) {
                left[i] = buffer.get(i)
                right[i] = buffer.get(i)
            }
        } else {
            for (i in 0 until frameCount) {
                left[i] = buffer.get(i * 2)
                right[i] = buffer.get(i * 2 + 1)
            }
        }
    }

    // Returns the internal list itself, not a copy, so later per-sample writes through set are
    // visible to the caller.
    operator fun get(channel: StereoChannel): List<Float> {
        return when(channel) {
            StereoChannel.Left -> left
            StereoChannel.Right -> right
        }
    }

    // Stores a copy of newValue; a length other than frameCount throws AssertionError, which keeps
    // both channels the same length.
    operator fun set(channel: StereoChannel, newValue: List<Float>) {
        if (newValue.size != frameCount) {
            throw AssertionError()
        }
        when(channel) {
            StereoChannel.Left -> left = newValue.toMutableList()
            StereoChannel.Right -> right = newValue.toMutableList()
        }
    }

    operator fun get(channel: StereoChannel, sample: Int): Float {
        if (sample !in 0 until frameCount) {
            throw AssertionError("領域外へのアクセスです")
        }

        return when(channel) {
            StereoChannel.Left -> left[sample]
            StereoChannel.Right -> right[sample]
        }
    }

    operator fun set(channel: StereoChannel, sample: Int, newValue: Float) {
        if (sample !in 0 until frameCount) {
            throw AssertionError("領域外へのアクセスです")
        }

        when(channel) {
            StereoChannel.Left -> left[sample] = newValue
            StereoChannel.Right -> right[sample] = newValue
        }
    }

    /**
     * インターリーブ形式にする。
     */
    fun copyAsInterleavedFloatLR(): List<Float> {
        // Builds a new list of 2 * frameCount values with left at even and right at odd indices,
        // e.g. frames (a,b),(c,d) become [a,b,c,d].
        val value: MutableList<Float> = MutableList(frameCount * channelSize) { 0.0f }
        for (i in 0 until frameCount) {
            value[i * 2] = left[i]
            value[i * 2 + 1] = right[i]
        }
        return value
    }

    /**
     * noninterleaved な float 列の列の形にする。
     */
    @Suppress("UNCHECKED_CAST")
    fun copyAsNoninterleavedFloatLR(): List<List<Float>> {
        // Runs nonInterleavedLR with an operation that returns the current lists unchanged; the
        // buffer then holds fresh copies, and the returned lists are the former internal ones, now
        // detached from the buffer.
        var result: List<List<Float>?> = MutableList(2) { null }
        nonInterleavedLR {
            result = listOf(it[0]!!, it[1]!!)
            result
        }
        return result as List<List<Float>>
    }

    // Averages the channels per frame and caps the result, e.g. 0.6 and 0.2 give 0.4.
    val monaural: List<Float> get() {
        return left.zip(right) { lr, rr ->
            cap(0.5f * (lr + rr))
        }
    }

    fun initializeWithZero() {
        left = MutableList(frameCount) { 0.0f }
        right = MutableList(frameCount) { 0.0f }
    }

    // Compares each channel with the List isCloseTo helper using the same delta; both channels
    // must pass.
    fun isCloseTo(target: StereoAudioBuffer, delta: Float): Boolean {
        return get(StereoChannel.Left).isCloseTo(target.get(StereoChannel.Left), delta) &&
                get(StereoChannel.Right).isCloseTo(target.get(StereoChannel.Right), delta)
    }

    fun isZero(): Boolean {
        return left.all { it == 0.0f } && right.all { it == 0.0f }
    }

    // Same result as samplesAsInt16.
    fun makeCopyAsShortList(channel: StereoChannel): List<Short> {
        return samplesAsInt16(channel)
    }


    // Adds the other buffer sample by sample over the shorter frame count and caps each sum, e.g.
    // 0.75 + 0.5 stores 1.0; frames past the other buffer's end are left unchanged.
    fun mix(buffer: StereoAudioBuffer) {
        val n = min(frameCount, buffer.frameCount)
        for (i in 0 until n) {
            left[i] = cap(left[i] + buffer.left[i])
            right[i] = cap(right[i] + buffer.right[i])
        }
    }

    // Converts both channels to Short lists placed by longAsleftIsZero (left at 0, right at 1),
    // passes them to operation, then converts the returned lists back to floats and installs them
    // through set. Each returned entry must be non-null with frameCount samples, or !! or set
    // throws. The round trip quantizes samples to steps of 1/32767.
    fun nonInterleavedInt16LR(operation: (List<List<Short>?>) -> List<List<Short>?>) {
        val paramSamples = MutableList<List<Short>?>(2) { null }
        for (ch in StereoChannel.values()) {
            paramSamples[ch.longAsleftIsZero.toInt()] = samplesAsInt16(ch)
        }
        val result = operation(paramSamples.toMutableList())
        for (ch in StereoChannel.values()) {
            val samples = result[ch.longAsleftIsZero.toInt()]!!.map { int16ToFloat(it) }
            set(ch, samples)
        }
    }

    // Passes the live channel lists, so operation may read or mutate them in place, then stores
    // copies of entries 0 and 1 as left and right; a null entry throws at !!.
    fun nonInterleavedLR(operation: (List<List<Float>?>) -> List<List<Float>?>) {
        val result = operation(mutableListOf(left, right))
        left = result[0]!!.toMutableList()
        right = result[1]!!.toMutableList()
    }

    // Overwrites the first min(array.size, frameCount) samples of one channel; the rest keep their
    // values.
    fun replaceFromFront(array: List<Float>, channel: StereoChannel) {
        array.take(frameCount).forEachIndexed { i, value ->
            set(channel, i, value)
        }
    }

    fun samplesAsInt16(channel: StereoChannel): List<Short> {
        return get(channel).map { floatToInt16(it) }
    }

    companion object {
        /**
         * Same parsing as the ByteArray constructor, but each float goes through clamped with the
         * range -1..1 and is written straight into the private lists of a zero-filled buffer.
         */
        fun clamped(source: ByteArray, channelCount: Int = 2): StereoAudioBuffer {
            if (channelCount != 1 && channelCount != 2) {
                throw AssertionError("`channelCount` は 1 か 2 になるはずです")
            }

            if (source.size % (numberOfBytesOfSample * channelCount) != 0) {
                throw AssertionError(" `Float` を期待しているので、バイト数は $numberOfBytesOfSample * $channelCount = ${numberOfBytesOfSample * channelCount} の倍数になるはずです")
            }

            val frameCount = source.size / numberOfBytesOfSample / channelCount

            val self = StereoAudioBuffer(frameCount)

            val byteBuffer = ByteBuffer.wrap(source)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            val buffer = byteBuffer.asFloatBuffer()
            if (channelCount == 1) {
                for (i in 0 until frameCount) {
                    self.left[i] = buffer.get(i).clamped(-1.0f..1.0f)
                    self.right[i] = buffer.get(i).clamped(-1.0f..1.0f)
                }
            } else {
                for (i in 0 until frameCount) {
                    self.left[i] = buffer.get(i * 2).clamped(-1.0f..1.0f)
                    self.right[i] = buffer.get(i * 2 + 1).clamped(-1.0f..1.0f)
                }
            }

            return self
        }
    }
}

/**
 * [floatValue] を short の値にキャストするが、signed 16bit の有効値内に cap する。
 */
fun floatToInt16(floatValue: Float): Short {
    // Scales by 32767, rounds, then coerces: 0.5 gives 16383.5, which rounds to 16384, 1.0 gives
    // 32767 and -1.0 gives -32767, so -32768 is reached only for inputs below -1.
    return (floatValue * 32767.0f).roundToInt().coerceIn(-32768..32767).toShort()
}

fun int16ToFloat(int16Value: Short): Float {
    // Divides by 32767 to mirror floatToInt16, so -32768 maps to about -1.00003, which cap brings
    // back to -1.0.
    return cap(int16Value.toFloat() / 32767.0f)
}
