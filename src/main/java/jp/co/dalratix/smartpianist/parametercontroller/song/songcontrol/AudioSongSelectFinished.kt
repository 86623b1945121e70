/*
 * Completion step for an audio song selection. The song goes to song analysis only when no error
 * was reported, so an error clears the analysis. The song is still set as the single song for
 * continuous playback. Every live delegate is then told that a song was selected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class AudioSongSelectFinished(
    private val errorType: KotlinErrorType?,
    private val songInfo: SongDataInfo?,
    private val selectorInternal: SongControlSelectorInternal
) : Function0<Unit> {
    override fun invoke() {
        val midiSongInfo =
            if (errorType == null) songInfo
            else null
        SongSetupWrapper.shared.analyze(midiSongInfo)
        SongRecController.instance.continuousPlaybackController!!.setSingleSong(
            songInfo
        )
        selectorInternal.delegates.forEach {
            it.get()?.onSongSelected()
        }
    }
}
