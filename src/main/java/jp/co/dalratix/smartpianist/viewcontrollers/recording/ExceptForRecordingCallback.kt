/*
 * Handles the result of opening a recording. On success it loads the song currently chosen in the
 * song selector into the recording selector, then starts playback with
 * ExceptForRecordingErrorHandler. On any error it skips playback and passes the error straight to
 * the caller's callback, if one exists.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ExceptForRecordingCallback (private val callback: ((errorType: KotlinErrorType?) -> Unit)?,
                            private val controller: RecordingDisplayWindowController,
                            private val activity: AppCompatActivity
) :((KotlinErrorType?) -> Unit) {
    override fun invoke(type: KotlinErrorType?) {
        if (type == null){
            val songInfo = controller.songSelectorRef.get()!!.currentSong
            controller.recordingSelectorRef.get()!!.setSong(songInfo)
            controller.recordingSelectorRef.get()!!.startPlayback(
                ExceptForRecordingErrorHandler(
                    controller,
                    activity,
                    callback
                )
            )
        } else {
            callback?.invoke(type)
        }
    }
}
