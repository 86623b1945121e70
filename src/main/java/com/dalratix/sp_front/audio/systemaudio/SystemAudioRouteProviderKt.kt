/*
 * Picks the system audio route by priority: USB if UsbUtil reports a connection, otherwise
 * Bluetooth if any A2DP output exists, otherwise the device speaker. The Optional is always
 * filled. For example, with a USB interface and an A2DP headset both connected, the result is Usb.
 */
@file:JvmName("SystemAudioRouteProviderKt")

package com.dalratix.sp_front.audio.systemaudio

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.filter.AudioRoute
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import java.util.Optional

fun currentSystemAudioRoute(context: Context): Optional<AudioRoute> {
    return if (isUSBAudio()) {
        Optional.of(AudioRoute.Usb)
    } else {
        if (isBluetoothAudio(context)) {
            Optional.of(AudioRoute.Bluetooth)
        } else {
            Optional.of(AudioRoute.DeviceSpeaker)
        }
    }
}

fun isBluetoothAudio(context: Context): Boolean {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val deviceInfoArray = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    // Only A2DP outputs count; Bluetooth SCO outputs leave this false.
    return deviceInfoArray.filter { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }.isNotEmpty()
}

fun isUSBAudio(): Boolean {
    return UsbUtil.isConnected()
}
