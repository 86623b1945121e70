/*
 * Estimates the master tuning of stereo PCM audio through a native library. Each estimate call
 * creates a native bridge handle and sends it the config file's text wrapped in a
 * ConfigJsonMessage protobuf. It then wraps the reader in a KotlinSeeker and passes that seeker's
 * native handle to the estimator. The result in Hz becomes a MasterTune, and the finally block
 * frees both native handles even when a step throws.
 */
package com.dalratix.kotlinaudiofinetunelib

import android.net.Uri
import com.dalratix.kotlinaudiofinetunelib.protobuf.ConfigJsonMessage
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.io.File
import pbandk.encodeToByteArray

class KotlinAudioFineTune(
    private val configJSONURL: Uri
) : KotlinAudioFineTuneProtocol {

    init {
        System.loadLibrary("KotlinAudioFineTune")
    }

    private external fun bridgeCreateJNI(): Long
    private external fun bridgeDestroyJNI(ref: Long)

    private external fun bridgeSetConfigJNI(ref: Long, configJsonMessage: ByteArray)
    /**
     * isHz = true asks for an absolute frequency, which is what MasterTune.fromAbsoluteHz expects.
     */
    private external fun bridgeEstimateMasterTuningJNI(ref: Long, seekerRef: Long, isHz: Boolean): Double

    override fun estimate(pcmReader: StereoPCMReaderProtocol): MasterTune {
        var ref = bridgeCreateJNI()
        var seeker: KotlinSeeker? = null

        try {
            setJsonString(configJSONURL, ref)

            // The callback is empty, so a read error only marks the seeker, which then feeds
            // silence.
            seeker = KotlinSeeker(pcmReader) {}

            var estimatedHz = bridgeEstimateMasterTuningJNI(
                ref = ref,
                seekerRef = seeker.ref,
                isHz = true
            )

            return MasterTune.fromAbsoluteHz(estimatedHz)
        } finally {
            if (seeker != null) {
                seeker.close()
            }
            // The bridge is destroyed after the seeker is closed, and also when setJsonString
            // throws before a seeker exists.
            bridgeDestroyJNI(ref)
        }

    }

    private fun setJsonString(jsonURL: Uri, ref: Long) {
        // Throws if the Uri has no path, and the whole file is read into memory.
        val jsonText = File(jsonURL.path!!).readText()
        val configJsonMessage = ConfigJsonMessage(jsonText)
        val buffer = configJsonMessage.encodeToByteArray()
        bridgeSetConfigJNI(ref, buffer)
    }
}
