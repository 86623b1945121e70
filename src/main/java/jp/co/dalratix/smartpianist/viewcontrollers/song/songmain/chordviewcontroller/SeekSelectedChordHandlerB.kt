/*
 * Seek completion callback with the same branching as its sibling. With no error it broadcasts
 * "midiChangedPlayPosition"; with an error it only raises the shared error alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal object SeekSelectedChordHandlerB: (Boolean, Any?, KotlinErrorType?) -> Unit {
    override fun invoke(flag: Boolean, result: Any?, error: KotlinErrorType?) {
        // Only the error argument decides the outcome.
        if (error == null) {
            NotificationCenter.shared.post("midiChangedPlayPosition")
        } else {
            ErrorAlertManager.sharedInstance.showErrorAlert(error)
        }
    }
}
