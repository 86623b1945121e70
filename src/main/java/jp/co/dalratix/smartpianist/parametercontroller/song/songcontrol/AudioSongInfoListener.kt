/*
 * Second step of audio song selection, run after the song has been selected by id.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianistcore.KotlinErrorType

data class AudioSongInfoListener(val controller: SongControllerEx, val info: SongDataInfo, val autoStart: Boolean, val callback: ((errorCode: KotlinErrorType?) -> Unit)?) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        if (errorCode == null) {
            // On success the audio controller selects the song and AudioSongAutoStartListener
            // continues; the !! throws if audioController.get() returns null.
            controller.audioController.get()!!.selectSong(info, AudioSongAutoStartListener(controller, autoStart, info, callback))
        } else {
            // On failure play/stop control is finished, and the callback gets the original error
            // rather than the finisher's own argument.
            SongControllerEx.finishPlayStopControl(controller, autoStart, errorCode, AudioSongErrorFinisher(callback, errorCode))
        }
    }
}
