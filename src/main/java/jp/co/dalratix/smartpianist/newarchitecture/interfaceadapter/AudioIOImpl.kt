/*
 * Answers audio routing queries for AudioIO. It checks Bluetooth output against the system
 * AudioManager on every call, and delegates system audio activity to
 * AudioManagerWrapper.isUsbAudioSupported.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper

class AudioIOImpl() : AudioIO {

    override fun hasBluetoothOutput() : Boolean {
        val audioManager: AudioManager = SmartPianistApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // True when any output device is Bluetooth A2DP; with no output devices the result is
        // false, and AudioIO.isConnected inherits that answer.
        return audioDevices.filter { deviceInfo ->
            deviceInfo.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
        }.isNotEmpty()
    }

    override fun isSystemAudioActive(): Boolean {
        return AudioManagerWrapper.isUsbAudioSupported()
    }

}
