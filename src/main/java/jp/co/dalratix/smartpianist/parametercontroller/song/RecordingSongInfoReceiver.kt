/*
 * Picks the song info to pass on for the current recording state and hands it to
 * MediaSessionCompat.H4 together with SongSetupWrapper.shared. The weakly held wrapper is only
 * checked for being alive; the shared instance is what gets passed.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

internal class RecordingSongInfoReceiver(private val wrapperRef: WeakReference<SongSetupWrapper>) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        this.wrapperRef.get() ?: return
        // Both selectors must be set here, since !! throws otherwise.
        val songControlSelector = SongRecController.instance.songControlSelector!!
        val recordingControlSelector = SongRecController.instance.recordingControlSelector!!
        // No song info while a new recording is in progress
        val songInfo = if (recordingControlSelector.isRecording() && recordingControlSelector.recordingMode == RecordingMode.newRec) {
            null
        } else {
            songControlSelector.currentSong
        }
        MediaSessionCompat.H4(SongSetupWrapper.shared, songInfo, false, 2, null)
    }
}
