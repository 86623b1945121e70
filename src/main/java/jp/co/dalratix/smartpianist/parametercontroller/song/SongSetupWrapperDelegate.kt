package jp.co.dalratix.smartpianist.parametercontroller.song

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

/**
 * Told by SongSetupWrapper when the setup (analysis) of a song starts and ends, and when the song
 * selected again is the one already set up, and as the analysis goes on. A delegate implements
 * only what it reacts to.
 */
interface SongSetupWrapperDelegate {
    fun setupDidStart(song: SongDataInfo?) {}

    fun setupDidEnd(song: SongDataInfo?) {}

    fun sameSongSelected() {}

    /** The analysis result (JaldeTo) of the current song was replaced. */
    fun didAnalyzeData() {}

    /** The audio analysis has progressed to progress (0 to 1). */
    fun didUpdateProgress(progress: Float) {}

    /** The setup of an audio song has completed. */
    fun didCompleteUpdateSetupAudio() {}

    /** The analysis of the current song has begun. */
    fun onAnalyzeBegin() {}

    /** The analysis was cancelled before it began. */
    fun onAnalyzeCancelled() {}

    /** The setup screen of the instrument became active. */
    fun onSetupActivated() {}

    /** The setup screen of the instrument is no longer active. */
    fun onSetupDeactivated() {}
}
