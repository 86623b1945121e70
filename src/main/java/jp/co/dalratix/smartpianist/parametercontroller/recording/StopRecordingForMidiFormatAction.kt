/*
 * Stops a MIDI-format recording as a no-argument function, passing the caller's error handler
 * along inside a StopRecordingForMidiFormatCallback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class StopRecordingForMidiFormatAction(
    private val controllerRef: WeakReference<RecordingController>,
    private val onError: (error: KotlinErrorType?) -> Unit):()->Unit {
    override fun invoke() {
        // The controller is held only weakly, so if it has already been collected the action does
        // nothing and onError is never invoked.
        val self = this.controllerRef.get()
        if (self != null) {
            // Mask 7: the first three optional arguments keep their defaults
            MediaSessionCompat.b3(self.midiSongControlSelector.get()!!, null, null, null,
                StopRecordingForMidiFormatCallback(onError), 7, null)
        }
    }
}
