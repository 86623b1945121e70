package app.usecase3

import app.action2.ActionType
import app.action2.SongMainOrPDFViewState
import app.audio.PresetMidiSongId
import app.presenter.createSongPlayModeButton
import images.ImageKey
import app.song.PlaybackState2
import app.song.PresetMIDISong
import app.song.RecordState
import app.song.RegionAvailability
import app.song.SessionMode
import app.song.SongItem
import app.state.AppState
import org.junit.Assert.assertEquals
import org.junit.Test

class SongModeAvailabilityTest {
    private fun presetSong() = SongItem.PresetMIDI.of(
        PresetMIDISong(PresetMidiSongId.parseOrThrow("PresetMIDI-1"), emptyMap(), "m", "n", "", "", RegionAvailability.Anywhere, false)
    )

    // A loaded, stopped MIDI song can be played; not while its play/stop switch is under way, nor
    // without a song.
    @Test
    fun playbackTransitionsFollowTheSongAndItsSwitch() {
        val state = AppState()
        state.song.songMode = SessionMode.PresetMIDIPlay
        state.song.song = presetSong()
        assertEquals(setOf(PlaybackState2.Playing), PlaybackTransitions().getSongs(state))

        state.song.songPlayModeChanging = true
        assertEquals(emptySet<PlaybackState2>(), PlaybackTransitions().getSongs(state))

        state.song.songPlayModeChanging = false
        state.song.song = null
        assertEquals(emptySet<PlaybackState2>(), PlaybackTransitions().getSongs(state))
    }

    // The song screen's play button of a loaded, stopped song plays it, under the play icon.
    @Test
    fun theStoppedSongsPlayButtonPlaysIt() {
        val state = AppState()
        state.song.songMode = SessionMode.PresetMIDIPlay
        state.song.song = presetSong()

        val button = SongMainOrPDFViewState.createSongPlayModeButton(state, PlaybackTransitions())

        assertEquals(ActionType.PlaySong, button.pressAction!!.type)
        assertEquals(ImageKey.IconPlay, button.icon)
    }

    // An overdub recording can start while its playback plays, not while it is paused.
    @Test
    fun recordingStartsOnlyWhilePlaybackPlays() {
        val state = AppState()
        state.song.songMode = SessionMode.PresetMIDIOverdubMIDIRec
        state.song.instMIDIPlayMode = PlaybackState2.Playing
        assertEquals(setOf(RecordState.Recording), RecordingTransitions().getSelected(state))

        state.song.instMIDIPlayMode = PlaybackState2.Paused
        assertEquals(emptySet<RecordState>(), RecordingTransitions().getSelected(state))
    }
}
