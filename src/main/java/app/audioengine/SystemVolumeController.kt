/*
 * Exposes the music stream volume as a Ratio stream and lets callers set it, mirroring the value
 * onto USB audio output. A BehaviorSubject starts at 0 and is set to the current ratio in init; a
 * volume-change broadcast and USB attach or detach events republish it, and the broadcast and
 * attach paths push the ratio to the USB output first. setRatio only changes the system volume, so
 * subscribers see the new value when one of those events republishes it.
 */
package app.audioengine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.media.AudioManager
import app.holder.CompletableTasks
import app.wifi.RatioControl
import com.dalratix.kotlinutilitylib.Ratio
import java.lang.ref.WeakReference
import jp.co.dalratix.emi.usbaudiomidilib.UsbAudioIO
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import kotlin.math.roundToInt
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler

class SystemVolumeController(
    private val notifyScheduler: Scheduler,
    private val context: Context,
) : RatioControl {
    private val volumeChangeAction = "android.media.VOLUME_CHANGED_ACTION"
    /**
     * New subscribers get the latest ratio immediately; the 0.0 default is replaced during init.
     */
    private val volumeSubject: BehaviorSubject<Ratio> = BehaviorSubject.createDefault(Ratio(0.0))

    init {
        volumeSubject.onNext(Ratio(volumeRatio))

        // The receiver reaches the controller only through this weak reference, so after the
        // controller is collected its broadcasts do nothing.
        val weakSelf = WeakReference(this)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context?, intent: Intent?) {
                /**
                 * 音量の変更を受け取ってboardのGainも変更する
                 */
                if (intent?.action == volumeChangeAction) {
                    weakSelf.get()?.updateUsbOutputVolume()
                    weakSelf.get()?.publishVolumeRatio()
                }
            }
        }
        context.registerReceiver(receiver, IntentFilter(volumeChangeAction))

        UsbUtil.setStateChangeCallback(object : UsbUtil.IStateChangeCallback {
            override fun onAttachDevice(device: UsbDevice) {
                weakSelf.get()?.updateUsbOutputVolume()
                volumeSubject.onNext(Ratio(volumeRatio))
            }

            override fun onDetachDevice(device: UsbDevice) {
                volumeSubject.onNext(Ratio(volumeRatio))
            }
        })
    }

    override fun getRatioState(): Observable<Ratio> =
        volumeSubject.observeOn(notifyScheduler)

    /**
     * The write runs on the io scheduler and completion is delivered on notifyScheduler.
     */
    override fun setRatio(volume: Ratio): Completable =
        CompletableTasks.fromTask { setStreamRatio(volume.value) }
            .subscribeOn(Schedulers.io())
            .observeOn(notifyScheduler)

    private val streamVolume: Int
        get() {
            val audioManager: AudioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }

    private val maxStreamVolume: Int
        get() {
            val audioManager: AudioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

    /**
     * E.g. volume index 5 of maximum 15 gives about 0.333.
     */
    private val volumeRatio: Double
        get() = streamVolume.toDouble() / maxStreamVolume.toDouble()

    fun publishVolumeRatio() {
        volumeSubject.onNext(Ratio(volumeRatio))
    }

    /**
     * Skips the call when the index is unchanged; flag 0 means no volume UI is shown.
     */
    private fun setStreamVolume(volume: Int) {
        if (volume != streamVolume) {
            val audioManager: AudioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
        }
    }

    private fun setStreamRatio(volume: Double) {
        // E.g. ratio 0.5 with maximum 15 gives 7.5, which roundToInt makes 8.
        setStreamVolume((volume * maxStreamVolume).roundToInt())
    }

    private fun updateUsbOutputVolume() {
        // Only touches the USB output when a device is connected and its output is available.
        if (UsbUtil.isConnected() && UsbAudioIO.isOutputAvailable()) {
            UsbAudioIO.setOutputVolume(volumeRatio.toFloat())
        }
    }
}
