/*
 * Turns an audio file into 32-bit float PCM bytes, frame by frame, for StereoAudioBuffer.clamped.
 * The init block picks the first audio track. A raw-audio track is read straight from the file
 * after readHeader has parsed its RIFF header. Any other track is pulled through MediaExtractor
 * into a started MediaCodec decoder. Both paths turn 16-bit little-endian integers into floats
 * with convertShortBaseToFloatBase, and isWav decides which path read and seek take. Decoded bytes
 * that read does not return wait in pcmBuffer until the next read, and seek discards them. close
 * must be called to release the codec, the extractor and the file handle.
 */
package com.dalratix.kotlinutilitylib

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import java.io.Closeable
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * 音声ファイルを読み取り、ステレオPCM音声バッファを出力します.
 * シングルスレッドでの使用を想定しています.
 *
 * @property outputSampleRate 出力の周波数.ファイルのサンプルレートと一致している必要があります.
 */
internal class OneTimeStereoPCMReader(url: Uri, internal val outputSampleRate: Double) :
        Closeable {

    /**
     * readHeader fills these fields from the first 16 bytes of the fmt chunk body, in the order
     * declared. They are mutable so that the single fmt instance can be overwritten in place.
     */
    internal data class WAVEFormat(
            var format_id: Short,
            var n_channels: Short,
            var fs: Int,
            var bytes_per_sec: Int,
            var block_size: Short,
            var bits_per_sample: Short
    )

    private val extractor: MediaExtractor = MediaExtractor()
    private var format: MediaFormat? = null
    private var codec: MediaCodec? = null
    /**
     * Float-converted decoded bytes not yet handed out; read consumes from the front and seek
     * clears it. Only the decoder path uses it.
     */
    private var pcmBuffer: MutableList<Byte> = mutableListOf()

    private val fmt = WAVEFormat(0, 0, 0, 0, 0, 0)
    /**
     * Byte offset where sample data starts, i.e. the file pointer just after the data chunk
     * header; the base for seek and for the remaining-length check.
     */
    private var wavHeaderSize: Long = 0
    /**
     * Byte length declared in the data chunk header.
     */
    private var dataSize: Long = 0
    private var isWav: Boolean = false
    private var wavFileStream: RandomAccessFile? = null

    // 16bit整数PCMのバイト列を32bit浮動小数点PCMのバイト列に変換する
    private fun convertShortBaseToFloatBase(shortBaseByteArray: ByteArray): ByteArray {
        // An odd length would leave half a sample that cannot be converted.
        if (shortBaseByteArray.size % 2 != 0) {
            throw AssertionError("中身が Short の ByteArray を期待しているので、サイズは 2 の倍数になるはずです")
        }
        // Each 2-byte short becomes a 4-byte float, so 8 input bytes (4 samples) give 16 output
        // bytes. The float view shares this array and takes its little-endian order.
        val byteBuffer = ByteBuffer.allocate(shortBaseByteArray.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        val floatBuffer = byteBuffer.asFloatBuffer()
        val shortBuffer = ByteBuffer.wrap(shortBaseByteArray).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        for (i in 0 until shortBuffer.capacity()) {
            // The indexed get leaves the short view's position alone, while put advances the float
            // view so the floats fill the array in order.
            floatBuffer.put(int16ToFloat(shortBuffer.get(i)))
        }
        return byteBuffer.array()
    }

    private fun getBitPerSample(): Int {
        return if (isWav) {
            fmt.bits_per_sample.toInt()
        } else {
            // The fallback of 16 applies only when format is null, not when the key is absent.
            format?.getInteger("bits-per-sample") ?: 16
        }
    }

    private fun getChannel(): Int {
        return if (isWav) {
            fmt.n_channels.toInt()
        } else {
            format?.getInteger("channel-count") ?: 2
        }
    }

    /**
     * ファイルの音声の長さ(formatSampleRateが単位)を返す
     */
    private fun getFormatFileLength(): Double {
        // The length is in frames. With 2 channels of 16 bits a frame is 4 bytes, so dataSize 400
        // gives 100; integer division drops a trailing partial frame. Otherwise durationUs
        // 2,000,000 at 44100 Hz gives 88200.
        return if (isWav) {
            (dataSize / (fmt.n_channels * fmt.bits_per_sample / 8)).toDouble()
        } else {
            val duration = format?.getLong("durationUs")?.toDouble() ?: 0.0
            duration * getFormatSampleRate() / 1000000
        }
    }

    /**
     * オーディオファイルのサンプルレートを返します.
     */
    private fun getFormatSampleRate(): Double {
        // Returns 0.0 for a non-WAV file whose format has not been set yet.
        return if (isWav) {
            fmt.fs.toDouble()
        } else {
            (format ?: return 0.0).getInteger("sample-rate").toDouble()
        }
    }

    init {
        if (outputSampleRate == 0.0) {
            // A zero output rate is rejected before any file is opened.
            throw AssertionError()
        }
        try {
            val path = url.path ?: throw AssertionError("url.path == null")
            extractor.setDataSource(path) // NOTE:これは、こうしたほうが安心して使えるようにファイルハンドラを保持しているのでcloseする必要があります.
        } catch (_: Throwable) {
            // Every failure, including a null path, is reported as FailedToOpenAudioFile.
            throw StereoPCMReaderError.FailedToOpenAudioFile
        }
        try {
        // Find track
        for (i in 0 until extractor.trackCount) {
            // Only the first track whose MIME starts with audio/ is used; the loop breaks after
            // handling it, and tracks with no MIME are skipped.
            val fmt = extractor.getTrackFormat(i)
            val mime = fmt.getString(MediaFormat.KEY_MIME) ?: continue
            if (mime.startsWith("audio/")) {
                if (mime == MediaFormat.MIMETYPE_AUDIO_RAW) {
                    // wavファイルの場合
                    isWav = true
                    wavFileStream?.close()
                    // For raw audio the extractor track is never selected; samples come from this
                    // separate RandomAccessFile on the same path.
                    wavFileStream = RandomAccessFile(File(url.path!!), "r")
                    // ヘッダーのロード
                    readHeader()
                    // The tolerance amounts to exact equality; the class does no resampling, so
                    // the file rate must match the output rate.
                    if (abs(getFormatSampleRate() - outputSampleRate) > 1E-15) { // 数字誤差の範囲を除いて同じである
                        throw AssertionError()
                    }
                } else {
                    // wavファイルでない場合
                    extractor.selectTrack(i)
                    // format must be set before the check, because getFormatSampleRate reads it.
                    format = fmt
                    if (abs(getFormatSampleRate() - outputSampleRate) > 1E-15) { // 数字誤差の範囲を除いて同じである
                        throw AssertionError()
                    }
                    // The decoder is configured with no surface, no crypto and flag 0, and is
                    // started before tryRead dequeues any buffers.
                    codec = MediaCodec.createDecoderByType(mime)
                    codec?.configure(format, null, null, 0)
                    codec?.start()
                }
                break
            }
        }
        // Reached without a decoder when no audio track exists at all.
        if (!isWav && (format == null || codec == null)) {
            throw StereoPCMReaderError.FailedToOpenAudioFile
        }
        } catch (e: Throwable) {
            // Whatever was created so far is released, and the original error is rethrown.
            codec?.release()
            extractor.release()
            wavFileStream?.close()
            throw e
        }
    }

    /**
     * ファイルの音声の長さ(秒)を返す
     * @return [0, Double.max]
     */
    internal val fileDuration: Double
        get() {
            // Frames divided by rate gives seconds, e.g. 88200 / 44100 = 2.0.
            return getFormatFileLength() / getFormatSampleRate()
        }
    /**
     * ファイルの音声のオリジナルファイルでのサンプリング数を返す.
     * @return [0, Long.max]
     */
    internal val originalFileLength: Long
        get() {
            // NOTE: ファイルサイズは整数しか保持しないはずなので、[0, Long.max]ですが、データ量の兼ね合いから常にInt.maxの範囲に収まるはずです。丸め込みで整数型に変換して返します。
            return getFormatFileLength().roundToLong()
        }
    /**
     * ファイルの音声の出力サンプルレートに変換することで得られるサンプリング数を返す.
     * @return [0, Long.max]
     */
    internal val outputFileLength: Long
        get() {
            // NOTE: ファイルサイズは整数しか保持しないはずなので、[0, Long.max]ですが、データ量の兼ね合いから常にInt.maxの範囲に収まるはずです。丸め込みで整数型に変換して返します。
            val outputRate = outputSampleRate / getFormatSampleRate()
            // Because init requires the two rates to match, outputRate is 1.0 and the result
            // equals originalFileLength.
            return (getFormatFileLength() * outputRate).roundToLong()
        }

    /**
     * 指定値に出力の周波数を掛けた位置へ[seek]します.
     */
    internal fun seekToOutputFilePosition(outputFilePosition: Long) {
        // The argument is multiplied by outputSampleRate, so 2 at 44100 Hz seeks to frame 88200.
        seek((outputSampleRate * outputFilePosition).roundToLong())
    }

    /**
     * 音声ファイルの本来のサンプル周波数による標本値でのシークを行います.
     * @param[filePosition] >=0 & <= originalFileLength-1間の*読み取りもとのファイル周波数*での位置の値としてください.
     */
    internal fun seek(filePosition: Long) {
        // With originalFileLength 100, only positions 0 to 99 pass.
        if (filePosition !in 0 until originalFileLength) {
            throw AssertionError()
        }
        if (isWav) {
            // Frame 10, stereo, 16-bit gives 10 * 2 * 16 / 8 = 40 bytes past wavHeaderSize.
            val fpos = filePosition * getChannel() * getBitPerSample() / 8
            wavFileStream?.seek(wavHeaderSize + fpos)
        } else {
            // サンプル位置をマイクロ秒に変換してseekする
            val seekToNsec = filePosition.toDouble() / getFormatSampleRate() * 1000000
            // The extractor lands on the sync sample at or before that time, so decoding may
            // resume earlier than requested.
            extractor.seekTo(seekToNsec.toLong(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
            if (extractor.sampleTime == -1L) {
                throw AssertionError()
            }
            // Flushing drops queued codec input and output, and clearing drops leftover bytes, so
            // the next read starts at the new position.
            codec?.flush()
            pcmBuffer.clear()
        }
    }

    /**
     * Returns false unless the file starts with RIFF and WAVE. Otherwise it walks the chunks until
     * the data chunk header is consumed, leaving the file pointer at the first sample.
     */
    private fun readHeader() : Boolean{
        // ヘッダーを頭から読みに行くので、ポインタを先頭に
        wavFileStream?.seek(0)
        // データチェック
        var byteArray = ByteArray(8)
        // The first 8 bytes are the RIFF id and the RIFF size; the size is not used.
        wavFileStream?.read(byteArray)
        if (String(ByteBuffer.wrap(byteArray.copyOf(4)).array()) != "RIFF") { return false }
        byteArray = ByteArray(4)
        wavFileStream?.read(byteArray)
        if (String(ByteBuffer.wrap(byteArray).array()) != "WAVE") { return false }

        var dataChunkExists = false
        while (!dataChunkExists) {
            byteArray = ByteArray(8)
            wavFileStream?.read(byteArray)
            // NOTE: チャンクID 4byte, チャンクサイズ 4byte
            // fmt読み取り
            if (String(ByteBuffer.wrap(byteArray.copyOf(4)).array()) == "fmt ") {
                // The declared fmt size lets extension bytes beyond the 16 parsed ones be skipped.
                val fmtChunkSize = ByteBuffer.wrap(byteArray.copyOfRange(4, 8)).order(ByteOrder.LITTLE_ENDIAN).int
                // fmtチャンクの本体
                byteArray = ByteArray(16)
                wavFileStream?.read(byteArray)
                fmt.format_id = ByteBuffer.wrap(byteArray.copyOfRange(0, 2)).order(ByteOrder.LITTLE_ENDIAN).short
                fmt.n_channels = ByteBuffer.wrap(byteArray.copyOfRange(2, 4)).order(ByteOrder.LITTLE_ENDIAN).short
                fmt.fs = ByteBuffer.wrap(byteArray.copyOfRange(4, 8)).order(ByteOrder.LITTLE_ENDIAN).int
                fmt.bytes_per_sec = ByteBuffer.wrap(byteArray.copyOfRange(8, 12)).order(ByteOrder.LITTLE_ENDIAN).int
                fmt.block_size = ByteBuffer.wrap(byteArray.copyOfRange(12, 14)).order(ByteOrder.LITTLE_ENDIAN).short
                fmt.bits_per_sample = ByteBuffer.wrap(byteArray.copyOfRange(14, 16)).order(ByteOrder.LITTLE_ENDIAN).short
                // 16byteを超える拡張部分は読み飛ばす
                if (fmtChunkSize > 16) {
                    wavFileStream?.skipBytes(fmtChunkSize - 16)
                }
            } else if (String(ByteBuffer.wrap(byteArray.copyOf(4)).array()) == "data") {
                // データサイズを入手
                dataSize = ByteBuffer.wrap(byteArray.copyOfRange(4, 8)).order(ByteOrder.LITTLE_ENDIAN).int.toLong()// dataチャンクのサイズ(バイト数)
                dataChunkExists = true
            } else {
                // Any other chunk is skipped by its declared size.
                val chunkSize = ByteBuffer.wrap(byteArray.copyOfRange(4, 8)).order(ByteOrder.LITTLE_ENDIAN).int
                wavFileStream?.skipBytes(chunkSize)
            }
        }
        // For a canonical 44-byte header this is 44.
        wavHeaderSize = wavFileStream!!.filePointer
        return true
    }

    /**
     * Feeds extractor samples to the codec and drains output until one non-empty output buffer
     * appears, then returns it converted to floats. It returns null if there is no codec, or once
     * input has ended and a dequeue times out. Each dequeue waits up to 5000 microseconds.
     */
    private fun tryRead(): ByteArray? {
        if (codec == null) {
            return null
        }
        var isExtractorEnd = false
        try {
            loop@ while (true) {
                // The track index becomes negative once the extractor has no more samples.
                if (extractor.sampleTrackIndex >= 0) {
                    val inputBufferId = codec!!.dequeueInputBuffer(5000)
                    if (inputBufferId >= 0) {
                        val inputBuffer = codec!!.getInputBuffer(inputBufferId)
                        // A negative size marks the end, so an empty buffer is queued with the
                        // end-of-stream flag.
                        val sampleDataSize = extractor.readSampleData(inputBuffer!!, 0)
                        val size = if (sampleDataSize >= 0) {
                            sampleDataSize
                        } else {
                            isExtractorEnd = true
                            0
                        }
                        codec!!.queueInputBuffer(inputBufferId, 0, size, extractor.sampleTime, if (isExtractorEnd) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                        extractor.advance()
                    }
                } else if (!isExtractorEnd) {
                    // 最後までいったので、 まだならeofを押す
                    val inputBufferId = codec!!.dequeueInputBuffer(5000)
                    if (inputBufferId >= 0) {
                        codec!!.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    }
                    isExtractorEnd = true
                }
                // デコードされたもの出力
                val outputBufferInfo = MediaCodec.BufferInfo()
                // Negative IDs, such as format-change or try-later codes, are ignored, and the
                // loop repeats until input has ended.
                val outputBufferId = codec!!.dequeueOutputBuffer(outputBufferInfo, 5000)
                if (outputBufferId >= 0) {
                    if (outputBufferInfo.size > 0) {
                        val outputBuffer = codec!!.getOutputBuffer(outputBufferId)
                        var result: ByteArray? = null
                        outputBuffer?.let {
                            val byteArray = ByteArray(outputBufferInfo.size)
                            outputBuffer.get(byteArray)
                            result = convertShortBaseToFloatBase(byteArray)
                        }
                        // The buffer is returned to the codec before returning, or the codec would
                        // run out of output buffers.
                        codec!!.releaseOutputBuffer(outputBufferId, false)
                        return result
                    }
                    codec!!.releaseOutputBuffer(outputBufferId, false)
                } else if (isExtractorEnd) {
                    break@loop
                }
            }
        } catch (_: Throwable) {
            // Any codec or extractor exception is reported as FailedToReadAudioFile.
            throw StereoPCMReaderError.FailedToReadAudioFile
        }
        return null
    }

    private fun tryReadWav(maxReadSize: Int): ByteArray? {
        try {
            // 読み込み可能なサイズ
            val remainLength = (wavHeaderSize + dataSize) - wavFileStream!!.filePointer
            if (remainLength <= 0) {
                return null
            }
            val currReadSize = min(maxReadSize, remainLength.toInt())
            var buffer = ByteArray(currReadSize)
            val read = wavFileStream?.read(buffer) ?: return null
            if (read <= 0) {
                return null
            } else if (read != currReadSize) {
                // 最終パケット
                buffer = buffer.copyOf(read)
            }
            // short->float
            return convertShortBaseToFloatBase(buffer)
        } catch (_: Throwable) {
            wavFileStream?.close()
            throw StereoPCMReaderError.FailedToReadAudioFile
        }
    }
    
    internal fun read(maxFrameCount: Long) : StereoAudioBuffer {
        val channel = getChannel()
        // This is the byte count of float output: 2 bytes per 16-bit sample, doubled for floats,
        // times channels. 1024 stereo frames give 8192.
        val maxReadSize = maxFrameCount.toInt() * 2 * 2 * channel
        val pickedUpPCMArray : ByteArray
        
        if (!isWav) {
            // decode --------------------------------------
            while (pcmBuffer.size < maxReadSize) {
                val decoded = this.tryRead() ?: break
                pcmBuffer.addAll(decoded.toList())
            }
            pickedUpPCMArray = pcmBuffer.take(maxReadSize).toByteArray()
            // The surplus stays buffered for the next call.
            pcmBuffer = pcmBuffer.drop(maxReadSize).toMutableList()
        } else {
            // Half the float size is read as raw 16-bit data, e.g. 4096 bytes, which convert to
            // 8192; at the end of the data an empty array is passed on.
            pickedUpPCMArray = tryReadWav(maxReadSize/2) ?: ByteArray(0)
        }
        return StereoAudioBuffer.clamped(pickedUpPCMArray, channel)
    }

    override fun close() {
        // The codec is stopped before it is released; the extractor and the file are then freed.
        codec?.stop()
        codec?.release()
        extractor.release()
        wavFileStream?.close()
    }
}
