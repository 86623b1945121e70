/*
 * Starts a new recording by clearing the current song selection, then picks the follow-up step
 * from the current song's type. Both branches call SongUtility.clearCurrentSelectSong. A PDF song
 * continues in SetupNewRecordingPdfCallback. Any other type, or no current song at all, continues
 * in SetupNewRecordingNonPdfCallback. Each step receives the live recorder and the final callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

class SetupNewRecording : () -> Unit {
    private var recorderRef: WeakReference<RecordingControllerEx>
    private var callback: (KotlinErrorType?) -> Unit

    constructor(recorderRef: WeakReference<RecordingControllerEx>, callback: (KotlinErrorType?) -> Unit) {
        this.recorderRef = recorderRef
        this.callback = callback
    }

    override fun invoke() {
        // If the weak reference has been cleared, neither step runs and the callback is never
        // called.
        recorderRef.get()?.let { recordingController ->
            val songInfo = SongRecController.instance.songControlSelector!!.currentSong
            // songInfo?.songType is null when no song is current, and that null falls into the
            // else branch.
            when (songInfo?.songType) {
                SongType2.pdf -> {
                    SongUtility.clearCurrentSelectSong(
                        SetupNewRecordingPdfCallback(callback, recordingController))
                }

                else -> {
                    SongUtility.clearCurrentSelectSong(
                        SetupNewRecordingNonPdfCallback(callback, recordingController))
                }
            }
        }
    }
}
