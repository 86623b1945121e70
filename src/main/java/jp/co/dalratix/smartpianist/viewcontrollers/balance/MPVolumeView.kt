/*
 * Slider bound to the Android music stream volume through DeviceVolumeController and AudioManager.
 * Construction places the thumb at the controller's current volume. While attached to a window,
 * the slider follows volumeSubject, and a user drag writes the new level to STREAM_MUSIC.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.balance

import android.content.Context
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat

import io.reactivex.disposables.Disposable

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.DeviceVolumeController
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.CustomSliderView
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.TapGestureRecognizerData

open class MPVolumeView : CustomSliderView {

    companion object {
        const val initialVolume: Int = 0
    }

    /**
     * Live only between onAttachedToWindow and onDetachedFromWindow.
     */
    private var volumeSubscription: Disposable? = null

    constructor(context: Context) : super(context) {
        setStepSliderWithRound(true)

        val manager = DeviceVolumeController.instance

        MediaSessionCompat.z4(this, 0.0, 0.0, manager.maxVolume, 0.0)
        // Starts at the controller's current volume.
        setValueOnlyNoTracking(manager.volume.toDouble())

    }

    override var displayValue: Float
        get() = super.displayValue
        set(newValue) {
            super.displayValue = newValue

            // Only while tracking. The level is round(displayValue * maximumValue), so 0.5 with a
            // maximum of 15 gives round(7.5) = 8.
            if (tracking) {
                val currentVolume: Int = Math.round(displayValue * maximumValue).toInt()
                val manager = DeviceVolumeController.instance
                val currentDeviceVolume: Int = manager.volume

                // The level is written only when it differs from both the controller's cached
                // volume and the stream's actual volume; flag 0 changes it without showing the
                // system volume UI.
                if (currentVolume != currentDeviceVolume) {
                    val audioManager = SmartPianistApplication.getInstance().getSystemService(
                        Context.AUDIO_SERVICE
                    ) as AudioManager
                    val deviceVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    if (currentVolume != deviceVolume) {
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            currentVolume,
                            0
                        )
                    }
                }
            }

        }



    // Taps are ignored on the device volume slider
    override fun handleDoubleTap(delegateData: TapGestureRecognizerData) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val manager = DeviceVolumeController.instance
        // Follow changes of the device volume
        volumeSubscription = manager.volumeSubject.subscribe { volume -> setValueOnlyNoTracking(volume.toDouble()) }
    }

    /**
     * Disposing here stops volumeSubject from updating a detached view.
     */
    override fun onDetachedFromWindow() {
        volumeSubscription?.dispose()
        volumeSubscription = null

        super.onDetachedFromWindow()
    }
}
