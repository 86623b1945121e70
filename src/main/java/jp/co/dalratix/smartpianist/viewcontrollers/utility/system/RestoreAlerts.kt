package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.app.Activity
import android.support.v4.media.session.MediaSessionCompat

/**
 * The alerts of the restore flow, shown on the activity in front.
 */

/** Asks the question with OK and Cancel; OK runs the handler. */
internal fun Activity.showConfirmDialog(message: String, okHandler: () -> Unit) {
    MediaSessionCompat.R4(this, message, null, null, okHandler, null, 22)
}

/** Shows the message with OK. */
internal fun Activity.showAlert(message: String) {
    MediaSessionCompat.U4(this, message, null, 2)
}

/** Shows the error message with OK. */
internal fun Activity.showErrorAlert(message: String?) {
    MediaSessionCompat.U4(this, message ?: "", null, 2)
}
