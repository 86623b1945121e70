/*
 * A three-argument completion callback whose branch depends only on the error argument. The
 * Boolean result and the value are ignored, so a call with result false and no error still posts
 * the notification.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.lyricviewcontroller

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Posts the play position change on success, otherwise shows the error.
object UpdateLyricLabelWipeCallback :
    Function3<
            Boolean,
            Any?,
            KotlinErrorType?,
            Unit
            > {
    override fun invoke(result: Boolean, value: Any?, error: KotlinErrorType?) {
        if (error == null) {
            // Observers registered on NotificationCenter under this exact name are the ones that
            // react.
            NotificationCenter.shared.post("midiChangedPlayPosition")
        } else {
            ErrorAlertManager.sharedInstance.showErrorAlert(error, null)
        }
    }
}
