package app.presenter

import app.action2.DisplayProgress
import app.model2.Progress
import app.song.SessionMode
import app.state.AppState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The song screen's tempo bar after a song mode change has ended (its progress back to none) shows no bar. */
class SongTempoInfoTest {
    @Test
    fun anAudioSongAtRestShowsNoProgressBar() {
        val state = AppState()
        state.song.songMode = SessionMode.UserAudioPlay
        state.song.setProgress(Progress.NONE)

        assertEquals(DisplayProgress(hasProgress = false, value = 0.0), createTempoInfo(state))
    }
}
