/*
 * Turns an error result into a Boolean for the caller, holding the controller only weakly.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

// connectionStateIsValid callback; does nothing once the controller is gone
class ConnectionStateValidCallback(
    private val controllerRef: WeakReference<RecordingControllerEx>,
    private val callback: ((Boolean) -> Unit)?,
    private val format: RecordingFormat,
) : ((KotlinErrorType?) -> Unit) {

    override fun invoke(error: KotlinErrorType?) {
        // If the controller has been collected, the callback is never invoked, not even with
        // false.
        val controller = controllerRef.get() ?: return
        // Only H2's result picks the branch.
        if (MediaSessionCompat.H2(error)) {
            // Runs before the caller is told true.
            MediaSessionCompat.A4(controller, format)
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
