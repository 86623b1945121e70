/*
 * Passed to instance.selectSong by AudioSongSelectAction. On a null error it hands the MIDI song
 * controller and an AudioSongInfoCallback with the same info and callback to
 * MediaSessionCompat.k3. On an error, handleSongError processes it first, and
 * AudioSongErrorForwarderA then reports the original error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AudioSongLoadCallback(private val controller: SongControlSelectorInternal, private val callback: ((error: KotlinErrorType?) -> Unit)?, private val info: SongDataInfo) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorA: KotlinErrorType?) {
        if (errorA == null) {
            MediaSessionCompat.k3(controller.midiSongController.get()!!, null, AudioSongInfoCallback(controller, info, callback), 1, null)
        } else {
            controller.handleSongError(errorA, AudioSongErrorForwarderA(callback, errorA))
        }
    }
}
