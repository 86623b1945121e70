/*
 * Once a song is ready, analyzes it, sets it as the single song for continuous playback, then
 * notifies every live delegate through onSongSelected.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ReceiveSongSelectForAudioDone(val controller: SongControllerEx) : (SongDataInfo, KotlinErrorType?) -> Unit{
    override fun invoke(song: SongDataInfo, err: KotlinErrorType?) {
        SongSetupWrapper.shared.analyze(song)
        // The !! throws if continuousPlaybackController is null, so it must be set before this
        // runs.
        SongRecController.instance.continuousPlaybackController!!.setSingleSong(song)
        for (delegateRef in controller.delegates) {
            val delegate = delegateRef.get() ?: continue
            delegate.onSongSelected()
        }
    }
}
