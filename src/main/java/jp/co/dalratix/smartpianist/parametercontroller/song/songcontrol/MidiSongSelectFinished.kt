/*
 * Completion step for a MIDI song selection. Analysis receives the song only when there is no
 * error, otherwise it receives null. Continuous playback gets the song as its single song in both
 * cases. Delegates hear onSongSelected unless the silent flag is set.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MidiSongSelectFinished(
    private val errorType: KotlinErrorType?,
    private val songInfo: SongDataInfo?,
    private val silent: Boolean,
    private val selectorInternal: SongControlSelectorInternal
) : Function0<Unit> {
    override fun invoke() {
        val midiSongInfo =
            if (errorType == null) songInfo
            else null
        SongSetupWrapper.shared.analyze(midiSongInfo)
        SongRecController.instance.continuousPlaybackController!!.setSingleSong(
            songInfo,
        )
        if (!silent) {
            selectorInternal.delegates.forEach {
                it.get()?.onSongSelected()
            }
        }
    }
}
