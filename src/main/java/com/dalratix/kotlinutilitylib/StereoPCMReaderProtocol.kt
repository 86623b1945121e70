package com.dalratix.kotlinutilitylib

import android.net.Uri
import java.io.IOException

/**
 * A protocol for stereo base audio buffer readers.
 */
interface StereoPCMReaderProtocol {
    /**
     * Load an audio stream from the specified URL with the specified output audio stream format's sample rate.
     * @param url audio stream's source URL.
     * @param outputSampleRate expected output audio stream format's sample rate.
     */
    fun load(url: Uri, outputSampleRate: Double)

    /**
     * Seek position in the path of the original-sized file to convert sample rate, specified in byte.
     * Seeking around could cause audio discontinuity because no fade out or fade in processing is applied.
     * @param filePosition seek position in byte.
     */
    @Throws(IOException::class)
    fun seek(filePosition: Long)

    /**
     * Seek position in the path of the resampled output file, specified in byte.
     * Seeking around could cause audio discontinuity because no fade out or fade in processing is applied.
     * @param outputFilePosition seek position in byte on the resampled output file.
     */
    @Throws(IOException::class)
    fun seekToOutputFilePosition(outputFilePosition: Long)

    /**
     * Read frames from the file for maximum number of `maxFrameCount`.
     * @param maxFrameCount maximum number of frames to be loaded.
     */
    @Throws(StereoPCMReaderError.FailedToReadAudioFile::class, IOException::class)
    fun read(maxFrameCount: Long): StereoAudioBuffer

    /**
     * Clear loaded file.
     */
    fun clear()

    /**
     * Duration of the loaded file.
     */
    val fileDuration: Double

    /**
     * Length of the original loaded file.
     */
    val originalFileLength: Long

    /**
     * Length of the output file after resampling, if required.
     */
    val outputFileLength: Long

    /**
     * Sample rate of the output stream.
     */
    val outputSampleRate: Double
}
