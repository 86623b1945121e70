/*
 * Keeps at most one OneTimeStereoPCMReader and forwards every property and every read or seek call
 * to it, throwing AssertionError when none is loaded. load must run before any other member except
 * clear; calling load again closes the current reader first, and clear closes it and returns to
 * the unloaded state.
 */
package com.dalratix.kotlinutilitylib

import android.net.Uri
import java.io.IOException

class StereoPCMReader: StereoPCMReaderProtocol {
    override fun clear() {
        oneTimeStereoPCMReader?.close()
        oneTimeStereoPCMReader = null
    }

    override val fileDuration: Double
        get() {
            return (oneTimeStereoPCMReader ?: throw AssertionError()).fileDuration
        }

    override val originalFileLength: Long
        get() {
            return (oneTimeStereoPCMReader ?: throw AssertionError()).originalFileLength
        }

    override val outputFileLength: Long
        get() {
            return (oneTimeStereoPCMReader ?: throw AssertionError()).outputFileLength
        }

    override val outputSampleRate: Double
        get() {
            return (oneTimeStereoPCMReader ?: throw AssertionError()).outputSampleRate
        }

    /**
     * The new reader is built from the given URI and output sample rate; if construction throws,
     * the field stays null after the earlier clear.
     */
    override fun load(url: Uri, outputSampleRate: Double) {
        if (oneTimeStereoPCMReader != null) {
            clear()
        }

        oneTimeStereoPCMReader = OneTimeStereoPCMReader(url, outputSampleRate)
    }

    @Throws(StereoPCMReaderError.FailedToReadAudioFile::class, IOException::class)
    override fun read(maxFrameCount: Long): StereoAudioBuffer {
        return (oneTimeStereoPCMReader ?: throw AssertionError()).read(maxFrameCount)
    }

    @Throws(IOException::class)
    override fun seek(filePosition: Long) {
        return (oneTimeStereoPCMReader ?: throw AssertionError()).seek(filePosition)
    }

    @Throws(IOException::class)
    override fun seekToOutputFilePosition(outputFilePosition: Long) {
        return (oneTimeStereoPCMReader ?: throw AssertionError()).seekToOutputFilePosition(outputFilePosition)
    }

    /**
     * Null before load and after clear; the single target of all delegated members.
     */
    private var oneTimeStereoPCMReader: OneTimeStereoPCMReader? = null

}
