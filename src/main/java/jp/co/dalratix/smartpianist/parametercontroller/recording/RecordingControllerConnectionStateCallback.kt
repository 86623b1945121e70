/*
 * Reduces an error result to a boolean for the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControllerConnectionStateCallback(val callback: ((Boolean) -> Unit)?,
                                                 val controller: RecordingController,
                                                 val format: RecordingFormat): (KotlinErrorType?) -> Unit {
    override fun invoke(errorType: KotlinErrorType?) {
        // Only when MediaSessionCompat.H2(errorType) is true is A4 run with the controller and
        // format, and then the callback gets true. Otherwise A4 is skipped and the callback gets
        // false.
        if (MediaSessionCompat.H2(errorType)) {
            MediaSessionCompat.A4(controller, format)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
