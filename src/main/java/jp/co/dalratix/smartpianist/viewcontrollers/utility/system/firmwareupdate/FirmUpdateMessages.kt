package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.appcompat.app.AppCompatActivity

/**
 * A message of the firmware update flow for the developer log.
 */
internal fun showMessage(message: String) {
    Log.d("FirmUpdate", message)
}

/**
 * Shows the error message in an alert; the completion runs when it is closed.
 */
internal fun AppCompatActivity.showErrorMessage(message: String, completion: (() -> Unit)?) {
    MediaSessionCompat.T4(this, message, completion)
}
