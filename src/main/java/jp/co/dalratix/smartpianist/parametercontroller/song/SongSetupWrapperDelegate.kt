package jp.co.dalratix.smartpianist.parametercontroller.song

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

/**
 * Told by SongSetupWrapper when the setup (analysis) of a song starts and ends, and when the song
 * selected again is the one already set up. A delegate implements only what it reacts to.
 */
interface SongSetupWrapperDelegate {
    fun setupDidStart(song: SongDataInfo?) {}

    fun setupDidEnd(song: SongDataInfo?) {}

    fun sameSongSelected() {}
}
