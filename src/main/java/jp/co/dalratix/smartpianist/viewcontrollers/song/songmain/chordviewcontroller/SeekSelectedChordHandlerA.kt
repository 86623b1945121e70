/*
 * Completion callback for a selected-chord seek. On success it posts "midiChangedPlayPosition" so
 * observers of the play position update; otherwise it shows the error in an alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object SeekSelectedChordHandlerA: (Boolean, Any?, KotlinErrorType?) -> Unit {
    override fun invoke(flag: Boolean, result: Any?, error: KotlinErrorType?) {
        // A null error means the seek succeeded.
        if (error == null) {
            NotificationCenter.shared.post("midiChangedPlayPosition")
        } else {
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
        }
    }
}
