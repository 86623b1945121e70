/*
 * Step of the audio song chain created by AudioSongLoadCallback. On a null error it asks the audio
 * controller to select the song, continuing with AudioSongSelectCallback. On an error it runs
 * handleSongError and then reports that same error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AudioSongInfoCallback(private val controller: SongControlSelectorInternal, private val info: SongDataInfo, private val callback: ((error: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorB: KotlinErrorType?) {
        if (errorB == null) {
            // The !! throws if the audio controller reference has been cleared.
            controller.audioControllerRef.get()!!.selectSong(info, AudioSongSelectCallback(controller, info, callback))
        } else {
            controller.handleSongError(errorB, AudioSongErrorForwarderB(callback, errorB))
        }
    }
}
