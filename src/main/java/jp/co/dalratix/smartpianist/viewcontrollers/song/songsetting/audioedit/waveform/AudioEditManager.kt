/*
 * Turns the WAV file at filePath into a list of peak levels for drawing a waveform, cuts that file
 * down to a millisecond range, and estimates its length. Results go to an optional Delegate.
 * Analysis reads the header with WaveHeaderManager, streams 16-bit samples through
 * WaveFileUtility.readSamplesWithCallback, keeps one normalized peak per window, and ends its work
 * in finishAnalysis, which clears the busy flags and posts the list, or null, to the UI thread.
 * Trimming copies the kept bytes into a sibling ".trim" file and renames it over the original.
 * filePath starts empty and changes only through setFilePath.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

import android.os.Handler
import android.os.Looper
import java.io.File
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class AudioEditManager {
    /**
     * Within this class, only setFilePath assigns a state (STATE_STOP); the raw number is a
     * constructor argument, not a stored property.
     */
    enum class AudioEditManagerState(rawValue: Int) {
        STATE_STOP(0),
        STATE_PAUSE(1),
        STATE_PLAY_BUFFERING(2),
        STATE_PLAYING(3),
        STATE_RECSTANDBY(4),
        STATE_RECORDING(5);

        companion object
    }

    interface AudioEditManagerProtocol

    /**
     * The no-op defaults let a listener override only the callbacks it needs; this class posts
     * every call to the UI thread through CommonUtility.runOnUiThread.
     */
    open class Delegate: AudioEditManagerProtocol {
        open fun onWaveformReady(waveformData: List<Float>?) {}
        open fun onProgressChanged(progress: Float) {}
        open fun onFlagChanged(flag: Boolean) {}
    }

    var delegate: Delegate? = null
    /**
     * Bound to the main looper, so a deferred analysis retry runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    var filePath: String? = ""
        private set

    /**
     * Set when an analysis starts and cleared in finishAnalysis; a request made in between
     * re-posts itself every 100 ms instead of running alongside.
     */
    private var analyzing = false
    /**
     * When true, progress in 0.5–1 is squeezed into 0.75–1, for example 0.625 becomes 0.8125;
     * finishAnalysis resets it.
     */
    private var halfScale = false

    var state: AudioEditManagerState? =
            AudioEditManagerState.STATE_STOP

    fun analyzeWaveformDataForWidth(width: Int) {

        // Waits for the running analysis rather than sharing waveformData or the flags with it.
        if (analyzing) {
            handler.postDelayed({ analyzeWaveformDataForWidth(width) }, 100L)
            return
        }

        val waveformData = mutableListOf<Float>()
        analyzing = true

        // A null filePath makes !! throw, and the catch turns that into finishAnalysis(null).
        val file = try {
            File(filePath!!)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (file == null) {
            finishAnalysis(null)
            return
        }

        // File.length() gives 0 for a missing file rather than throwing, so such a file goes on to
        // the header check.
        val fileByteCount = try {
            file.length()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (fileByteCount == null) {
            finishAnalysis(null)
            return
        }

        val header = WaveHeaderManager.fromFile(file)
        if (header == null) {
            finishAnalysis(null)
            return
        }
        val dataSize = header.dataSize

        // Bytes per pixel column, rounded down to a multiple of 4 by clearing the low two bits;
        // 1,000,000 bytes over width 300 gives 3333, then 3332.
        val totalBufferSize = ((fileByteCount / width).toInt() and 3.inv())

        var progress = 0f
        var totalProcessedSamples = 0L

        if (totalBufferSize > 0) {
            // Two bytes per 16-bit sample, so 3332 bytes make 1666 samples per window; a window
            // never holds more than 65536 samples.
            val totalNumSamples = totalBufferSize shr 1
            val samplesPerWindow = totalNumSamples.coerceAtMost(65536)
            val buf = ShortArray(samplesPerWindow)

            if (!WaveFileUtility.readSamplesWithCallback(
                            file,
                            0,
                            dataSize,
                            buf.size,
                            totalNumSamples,
                            Short::class.java,
                            true
                    ) { input, buffer, numSamples ->

                        if (!input) {
                            finishAnalysis(waveformData)
                            return@readSamplesWithCallback
                        }

                        val samples = buffer as ShortArray
                        // The peak of a window becomes one point. An empty window falls back to
                        // Short.MIN_VALUE, which gives about -1.00003.
                        val maxValue = samples.maxOrNull() ?: Short.MIN_VALUE
                        val normalizedShortValue = maxValue.toFloat() / Short.MAX_VALUE
                        waveformData.add(normalizedShortValue.toFloat())

                        delegate?.let {
                            // Progress runs from 0.5 to 1 as the callback's count approaches
                            // dataSize; 5000 of 20000 gives 0.5 + 0.25 / 2 = 0.625.
                            progress = 0.5f + (numSamples.toFloat() / dataSize) / 2f
                            if (this.halfScale) {
                                progress = 0.5f + progress / 2f
                            }
                            CommonUtility.runOnUiThread {
                                notifyProgressChanged(this@AudioEditManager, progress)
                            }
                        }
                        totalProcessedSamples += numSamples
                    }) {
                // A false result from the reader still delivers whatever peaks were collected.
                finishAnalysis(waveformData)
                return
            }
        } else {

            // Used when a pixel would get fewer than four bytes; each point then comes from a
            // window of two samples.
            if (!WaveFileUtility.readSamplesWithCallback(
                            file,
                            0,
                            dataSize,
                            2,
                            totalBufferSize shr 1,
                            Short::class.java,
                            true
                    ) { input, buffer, processedSampleCount ->

                        if (!input) {
                            finishAnalysis(waveformData)
                            return@readSamplesWithCallback
                        }

                        val samples = buffer as ShortArray
                        // A final window shorter than two samples ends the analysis with the
                        // points gathered so far.
                        if (samples.size < 2) {
                            finishAnalysis(waveformData)
                            return@readSamplesWithCallback
                        }

                        var maxValue = samples[0]
                        maxValue = maxValue.coerceAtLeast(samples[1])
                        val normalizedShortValue = maxValue.toFloat() / Short.MAX_VALUE
                        waveformData.add(normalizedShortValue.toFloat())

                        delegate?.let {
                            progress = 0.5f + (processedSampleCount.toFloat() / dataSize) / 2f
                            if (this.halfScale) {
                                progress = 0.5f + progress / 2f
                            }
                            CommonUtility.runOnUiThread {
                                notifyProgressChanged(this@AudioEditManager, progress)
                            }
                        }
                        totalProcessedSamples += processedSampleCount
                    }) {
                finishAnalysis(waveformData)
                return
            }
        }

        finishAnalysis(waveformData)
    }

    /** A trim is running; the caller sets it before it queues the trim, the trim clears it. */
    var isExecuting = false

    fun analyzeWaveform(width: Int) = analyzeWaveformDataForWidth(width)

    /**
     * Cuts the WAV file at filePath down to the range (start and end in milliseconds) in place, and
     * tells the delegate the progress and then whether it worked (onFlagChanged).
     */
    fun executeTrimming(range: List<Float>) {
        // A null path, a range with fewer than two entries, or any I/O error is reported as false.
        val done = try {
            trimWave(File(filePath!!), range[0], range[1])
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        // Cleared whether or not the trim worked, before the result is posted.
        isExecuting = false
        CommonUtility.runOnUiThread { notifyFlagChanged(this, done) }
    }

    private fun trimWave(file: File, startMs: Float, endMs: Float): Boolean {
        val header = WaveHeaderManager.fromFile(file) ?: return false
        // Cut points are floored to whole sample frames; a blockAlign of 0 is treated as 1 so the
        // division is defined.
        val align = header.blockAlign.toLong().coerceAtLeast(1)
        val bytesPerMs = header.byteRate / 1000.0
        // With a byteRate of 176400 and a blockAlign of 4, 10.01 ms gives 1765.764 bytes, then
        // 1765, then 1764. end is clamped to at least start, so length is never negative.
        val start = ((startMs * bytesPerMs).toLong() / align * align).coerceIn(0, header.dataSize.toLong())
        val end = ((endMs * bytesPerMs).toLong() / align * align).coerceIn(start, header.dataSize.toLong())
        val length = end - start
        // The original stays untouched while the copy is written.
        val trimmed = File(file.path + ".trim")
        java.io.RandomAccessFile(file, "r").use { input ->
            java.io.FileOutputStream(trimmed).use { output ->
                val buffer = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                // A canonical 44-byte PCM header: the RIFF size 36 + length is the file size minus
                // 8, the fmt chunk is 16 bytes, and the format tag is 1.
                buffer.put("RIFF".toByteArray()).putInt((36 + length).toInt()).put("WAVE".toByteArray())
                buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(header.numChannels)
                buffer.putInt(header.sampleRate).putInt(header.byteRate).putShort(header.blockAlign).putShort(header.bitsPerSample)
                buffer.put("data".toByteArray()).putInt(length.toInt())
                output.write(buffer.array())
                // The 8 skips the data chunk's id and size fields, so dataChunkOffset counts from
                // where that chunk begins.
                input.seek(header.dataChunkOffset + 8L + start)
                val chunk = ByteArray(65536)
                var copied = 0L
                // Copies in 64 KiB pieces and reports progress as a fraction of length; a zero
                // length skips the loop, so nothing is divided by zero.
                while (copied < length) {
                    val read = input.read(chunk, 0, minOf(chunk.size.toLong(), length - copied).toInt())
                    if (read <= 0) break
                    output.write(chunk, 0, read)
                    copied += read
                    val progress = copied.toFloat() / length
                    CommonUtility.runOnUiThread { notifyProgressChanged(this, progress) }
                }
            }
        }
        // The result is whether the rename over the original succeeded.
        return trimmed.renameTo(file)
    }

    /**
     * Both branches post the same call, so the delegate always hears back on the UI thread; null
     * means analysis could not begin.
     */
    fun finishAnalysis(waveformData: List<Float>?) {
        this.halfScale = false
        this.analyzing = false

        waveformData?.let {
            CommonUtility.runOnUiThread { this.delegate?.onWaveformReady(waveformData) }
        } ?: run {
            CommonUtility.runOnUiThread {
                this.delegate?.onWaveformReady(waveformData)
            }
        }
    }

    fun getDuration(): Float {
        var file: File? = null
        filePath?.let {
            try {
                file = File(filePath!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        file?.let {
            val f = it
            val fileSize = f.length()
            val header = WaveHeaderManager.fromFile(f)
            // Bytes per sample by integer division, so 16 bits gives 2 and 24 bits gives 3.
            val bitDepth = header.bitsPerSample / 8
            val channelNum = header.numChannels

            // Milliseconds from the whole file size: 44100 Hz, 2 bytes and 2 channels make 176.4
            // bytes per ms, so 1,764,000 bytes gives 10000 ms.
            return (fileSize / (header.sampleRate.toFloat() * bitDepth * channelNum / 1000f))
        } ?: return 0.0f
    }

    /**
     * A null path is stored but leaves state as it was.
     */
    fun setFilePath(path: String?) {
        this.filePath = path
        path?.let {
            state = AudioEditManagerState.STATE_STOP
        }
    }

    companion object {
        /**
         * These forward to the delegate, if any; the callers in this class run them inside
         * runOnUiThread.
         */
        fun notifyProgressChanged(manager: AudioEditManager, progress: Float) {
            manager.delegate?.onProgressChanged(progress)
        }
        fun notifyFlagChanged(manager: AudioEditManager, flag: Boolean) {
            manager.delegate?.onFlagChanged(flag)
        }
    }
}
