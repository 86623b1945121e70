/*
 * Sets the shared `suppressed` flag from MashingSuppressor while an audio song is playing, so
 * repeated taps are held back. The flag is cleared either 250 ms later on the main thread or when
 * a song ends with the play status at stop. The object registers itself as a delegate of the song
 * control selector when it is first used. onSongEnded is the only delegate callback with a body.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.concurrent.locks.MashingSuppressor

/**
 * オーディオソング再生中の連打を抑制する
 */
internal object MashingSuppressorForMediaCodec : MashingSuppressor(), SongControllerDelegate, GCAvoider {

    val songRecController: SongRecController = SongRecController.instance

    init {
        MediaSessionCompat.I(this)
        // This runs once, on first access to the object. It needs a non-null songControlSelector,
        // because `!!` throws otherwise.
        songRecController.songControlSelector!!.addDelegate(this)
    }

    /**
     * The flag is set only when the selected kind is audio and its status is play; in every other
     * case it is left as it is. If delayed is true, the release is posted to the main looper. If
     * delayed is false, the flag stays set until onSongEnded sees the stop status.
     */
    fun suppressAudioPlayback(delayed: Boolean) {
        if (songRecController.songControlSelector!!.songKind == SelectSongKind.audio &&
            songRecController.songControlSelector!!.currentPlayStatus == SongPlayStatus.play
        ) {
            suppressed = true
            if (delayed) {
                Handler(Looper.getMainLooper()).postDelayed({ suppressed = false }, 250L)
            }
        }
    }

    //region SongControllerDelegate

    override fun onSongStarted() {
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
    }

    override fun onPartValueChanged(part: Int, value: Int) {
    }

    override fun onSongIndexChanged(index: Int) {
    }

    override fun onSongSelected() {
    }

    override fun onSongReset() {
    }

    /**
     * Other end-of-song statuses leave the flag set.
     */
    override fun onSongEnded() {
        if (songRecController.songControlSelector!!.currentPlayStatus == SongPlayStatus.stop) {
            suppressed = false
        }
    }

    override fun onSongCancelled() {
    }

    //endregion
}
