/*
 * Wraps a native software tone generator. The constructor creates it through JNI at a 44100 Hz
 * sample rate with a table file in the app's softsynth files folder, and keeps the returned
 * handle. generateWave and sendMidiMessage pass that handle on every call.
 */
package jp.co.dalratix.smartpianist.interfaceandroid.audiointerface.library.softsynth

import java.io.File
import jp.co.dalratix.smartpianist.SmartPianistApplication

class SoftToneGeneratorWrapper {

    private val SAMPLING_RATE = 44100.0f
    private val FILENAME = "ibodibeat.tbl"
    private val SOFTSYNTH = "softsynth"
    /**
     * Native handle set once in init; every JNI call below receives it.
     */
    private val mHandler: Long

    init {
        mHandler = initSoftToneGeneratorWrapperJNI(SAMPLING_RATE, SmartPianistApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + SOFTSYNTH + File.separator + FILENAME)
    }

    /**
     * bufferSize is passed as the frame count, and the Boolean result comes straight from native
     * code.
     */
    fun generateWave(outputs: FloatArray, bufferSize: Int): Boolean {
        return  generateWaveJNI(mHandler, outputs, bufferSize)
    }

    fun sendMidiMessage(message: IntArray, length: Int) {
        sendMidiMessageJNI(mHandler, message, length)
    }

    private external fun initSoftToneGeneratorWrapperJNI(fs: Float, filepath: String): Long

    private external fun generateWaveJNI(handler: Long, output: FloatArray, numFrames: Int): Boolean

    private external fun sendMidiMessageJNI(handler: Long, message: IntArray, length: Int)
}
