/*
 * Encodes raw PCM byte chunks to AAC-LC with a MediaCodec encoder and writes the encoded frames to
 * an MPEG-4 file through a MediaMuxer. start() must run first to create the codec. Each encode()
 * call queues at most one input buffer and then drains output, and the muxer is created only when
 * the codec reports its output format. stop() queues an empty chunk as end of stream if the muxer
 * exists, then releases both objects.
 */
package aac

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.roundToInt

class AacEncoder(
    val sampleRate:Float,
    val channels:Long,
    val bitrate:Long
): AudioEncoder {

    /**
     * Null until start() runs configure(); encode() throws AssertionError while it is null.
     */
    private var codec: MediaCodec? = null
    /**
     * Created on the first INFO_OUTPUT_FORMAT_CHANGED, so encoded data can only be written after
     * that signal.
     */
    private var muxer: MediaMuxer? = null
    private var trackIndex: Int = 0
    /**
     * Running total of queued audio in microseconds, used as the timestamp of each input buffer.
     */
    private var presentationUs: Long = 0
    private val lock = ReentrantLock()

    override fun start() {
        configure(
            sampleRate,
            channels,
            bitrate
        )
    }

    override fun encode(source: ByteArray, dstURL:String) {
        lock.lock()
        val codec = this.codec ?: throw AssertionError("invalid MediaCodec")
        val buffIndex = codec.dequeueInputBuffer(5_000L)
        if (buffIndex >= 0) {
            val buff = codec.getInputBuffer(buffIndex)
            if (buff != null) {
                var sampleCount = source.size
                if (this.channels == 1L && sampleCount !in 0..buff.capacity()) {
                    // mono data larger than the input buffer is not queued
                } else {
                    var flags = 0
                    if (sampleCount > 0) {
                        val os = ByteArrayOutputStream(buff.capacity())
                        os.write(source, 0, sampleCount)
                        buff.put(os.toByteArray())
                        // Bytes divided by bytes per second, assuming 2 bytes per sample: 4096
                        // bytes of stereo at 44100 Hz gives 4096 / 176400 ≈ 0.02322 s, which adds
                        // 23220 µs. The total is raised before queueing, so each buffer carries
                        // the time at its end.
                        val nowSec = sampleCount.toFloat() / (channels * 2 * sampleRate.roundToInt())
                        presentationUs += (nowSec * 1_000_000).roundToInt()
                    } else {
                        sampleCount = 0
                        // An empty source is queued with size 0 and the end-of-stream flag, which
                        // stop() relies on to flush the encoder.
                        flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    }
                    codec.queueInputBuffer(buffIndex, 0, sampleCount, presentationUs, flags)
                }
            }
        }
        val buffInfo = MediaCodec.BufferInfo()
        // One output buffer is drained per call, with a wait of up to 5 ms. An empty source keeps
        // draining until end of stream or until no output is ready.
        do {
            val outBuffIndex = codec.dequeueOutputBuffer(buffInfo,5_000L)
            if (outBuffIndex >= 0) {
                val buff = codec.getOutputBuffer(outBuffIndex)
                if (buff != null) {
                    buff.position(buffInfo.offset)
                    buff.limit(buffInfo.offset + buffInfo.size)
                    val isConfig = MediaCodec.BUFFER_FLAG_CODEC_CONFIG and buffInfo.flags
                    // Codec config data is not written because the track format passed to addTrack
                    // in startMuxer already carries the codec setup.
                    if (isConfig == 0 && buffInfo.size != 0) {
                        val muxer = this.muxer ?: throw AssertionError("invalid MediaMuxer")
                        muxer.writeSampleData(trackIndex, buff, buffInfo)
                    }
                }
                codec.releaseOutputBuffer(outBuffIndex, false)
            } else if (outBuffIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The output format is only known at this point, so the muxer and its track are
                // set up here.
                startMuxer(dstURL)
            }
            val endOfStream = (buffInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0
        } while (source.isEmpty() && outBuffIndex != MediaCodec.INFO_TRY_AGAIN_LATER && !endOfStream)
        lock.unlock()
    }
    override fun stop() {
        // Without a muxer no output format was seen, so no end-of-stream drain is attempted.
        if (muxer != null) {
            encode(ByteArray(0), "")
        }
        releaseCodec()
        releaseMuxer()
    }

    private fun configure(sampleRate:Float, channels:Long, bitrate:Long) {
        val format = MediaFormat()
        format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm")
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate.toInt())
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channels.toInt())
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate.toInt())
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        this.codec = MediaCodec.createEncoderByType("audio/mp4a-latm")
        val codec = this.codec ?: throw AssertionError("invalid MediaCodec")
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        codec.start()
    }

    private fun startMuxer(url:String) {
        val file = File(url)
        if (file.exists()) file.delete()
        val muxer = MediaMuxer(url, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        this.muxer = muxer
        val codec = this.codec ?: throw AssertionError("invalid MediaCodec")
        val format = codec.outputFormat
        // addTrack must come before start(), and the returned trackIndex is what writeSampleData
        // uses.
        this.trackIndex = muxer.addTrack(format)
        muxer.start()
    }

    private fun releaseCodec() {
        this.codec?.stop()
        this.codec?.release()
    }

    private fun releaseMuxer() {
        this.muxer?.release()
    }

    companion object

}
