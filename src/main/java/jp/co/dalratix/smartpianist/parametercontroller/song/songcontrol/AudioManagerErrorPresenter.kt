/*
 * Shows error alerts for failures the audio manager reports when playback starts or stops. On
 * construction it registers two observers on the shared NotificationCenter, one for each
 * notification name. Each observer reads an Int "result" from the user info and converts it with
 * Z2. It shows an alert through ErrorAlertManager only when the type is not
 * AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED and D2 accepts it. finalize unregisters both
 * observers.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import java.lang.ref.WeakReference

class AudioManagerErrorPresenter {
    private val lifeDetector = LifeDetector("AudioSongControllerNotificationReceiver")

    init {
        // The closures test this weak reference instead of capturing the presenter, and a null
        // get() makes them return without acting.
        val ref = WeakReference(this)
        val notificationCenter = NotificationCenter.shared
        notificationCenter.addObserverFor(this, { userInfo ->
            if (ref.get() != null) {
                // A missing or non-Int result ends the handler without an alert.
                val result = userInfo["result"] as? Int
                if (result != null) {
                    val errorType = MediaSessionCompat.Z2(KotlinErrorType.Companion, result)
                    if (errorType != KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED && MediaSessionCompat.D2(errorType)) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(errorType!!)
                        return@addObserverFor
                    }
                    return@addObserverFor
                }
                return@addObserverFor
            }
            return@addObserverFor
        }, "AudioManager_StartPlayingNotification")
        notificationCenter.addObserverFor(this, { userInfo2 ->
            if (ref.get() != null) {
                val result2 = userInfo2["result"] as? Int
                if (result2 != null) {
                    val errorType2 = MediaSessionCompat.Z2(KotlinErrorType.Companion, result2)
                    if (errorType2 != KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED && MediaSessionCompat.D2(errorType2)) {
                        ErrorAlertManager.sharedInstance.showErrorAlert(errorType2!!)
                        return@addObserverFor
                    }
                    return@addObserverFor
                }
                return@addObserverFor
            }
            return@addObserverFor
        }, "AudioManager_StopPlayingNotification")
    }

    /**
     * This runs only when the garbage collector finalizes the object, so when removal happens is
     * not deterministic.
     */
    protected fun finalize() {
        NotificationCenter.shared.removeObserver(this)
    }
}
