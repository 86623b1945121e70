/*
 * Keeps a USB-connected instrument's volume in step with the device's music stream volume and
 * publishes volume changes. The single instance registers itself with the application for the
 * system volume-changed broadcast. Each broadcast sends the current level to the instrument and
 * emits it on volumeSubject. Connection state changes also start a sync. A sync happens only when
 * USB audio is supported and the device's volume support info equals supportedVolumeInfo.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.subjects.PublishSubject

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.usbutil.UsbUtil
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection

/**
 * @brief ボリューム変更時要通知のクラス
 */
class DeviceVolumeController: BroadcastReceiver(), jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider {

    /**
     * The instance is built on first access to the companion, and its init registers the receiver,
     * so reading instance starts the listening.
     */
    companion object {

        // region Singleton

        val instance = DeviceVolumeController()

        // endregion Singleton

    }

    // region local variables

    // 0: volumeChangedAction
    private val volumeChangedAction = "android.media.VOLUME_CHANGED_ACTION"

    // 1: supportedVolumeInfo
    private val supportedVolumeInfo = 1

    // 2: volumeSubject
    var volumeSubject: PublishSubject<Int> = PublishSubject.create()

    // 3: system ボリューム
    val volume
        get() = (SmartPianistApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getStreamVolume(AudioManager.STREAM_MUSIC)

    // 4: system 最大ボリューム
    val maxVolume
        get() = (SmartPianistApplication.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    // 5: connection
    private val connection = InstrumentConnection()

    // endregion local variables
    init {

        // 3-1
        MediaSessionCompat.I(this)

        // 3-2: 指定したインテントを受け取れるようにする
        SmartPianistApplication.getInstance().registerReceiver(this, IntentFilter(volumeChangedAction))

        // 4: 接続状態の監視
        connection.onStateChanged = { _ -> syncUsbVolume() }

    }

    // region Private methods

    /**
     * @brief Instrument と同期
     */
    private fun syncUsbVolume() {
        // 音量は同期するようにする
        if (!AudioManagerWrapper.isUsbAudioSupported() || UsbUtil.getVolumeSupportInfo() != supportedVolumeInfo) return

        // システム音量を最大音量に対する 0-100 の割合にして設定する
        val rate = volume.toFloat() / maxVolume * 100
        // The rate is truncated, not rounded: volume 7 of a maximum of 15 gives 46.67, which is
        // sent as 46.
        UsbUtil.setVolume(rate.toInt())

    }

    // endregion Private methods


    override fun onReceive(context: Context, intent: Intent?) {
        // 3-3: 受信インテントを処理する
        if (intent?.action == volumeChangedAction) {
            // The instrument is synced before subscribers get the value, and the value is read
            // again from AudioManager rather than taken from the intent.
            syncUsbVolume()
            volumeSubject.onNext(volume)
        }
    }
}
