/*
 * Checks that resetting song state after the instrument disconnects stops and rewinds only a song
 * that plays on the instrument. Each case sets the song playing at a known position, awaits
 * reset() and then reads the store's state.
 */
package app.midi2

import app.song.PlaybackState2
import app.song.SessionMode
import app.state.AppState
import app.store.ThrottledStateStore
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class ResetSongStateOnDisconnectedTest {
    /**
     * The store's throttling runs on a TestScheduler that the test never advances, and the
     * assertions read store.state directly.
     */
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    /**
     * Sets the given mode, playing state and a position of bar 5, beat 1 (one-based), so a reset
     * shows as a change to both state and position.
     */
    private fun play(mode: SessionMode) = store.update {
        it.song.songMode = mode
        it.song.playbackState = PlaybackState2.Playing
        it.song.midiSongPosition = MusicalPosition.fromOneBased(5, 1.0)
    }

    @Test
    fun onlyASongOnTheInstrumentIsStoppedAndRewound() {
        play(SessionMode.UserMIDIPlay)
        ResetSongStateOnDisconnected(store).reset().blockingAwait()
        assertEquals(PlaybackState2.Stopped, store.state.song.playbackState)
        assertEquals(MusicalPosition.beginning, store.state.song.midiSongPosition)

        // An audio song is played by the app, so losing the instrument leaves it playing
        play(SessionMode.UserAudioPlay)
        // The same reset on an audio song must leave state and position exactly as play() set
        // them.
        ResetSongStateOnDisconnected(store).reset().blockingAwait()
        assertEquals(PlaybackState2.Playing, store.state.song.playbackState)
        assertEquals(MusicalPosition.fromOneBased(5, 1.0), store.state.song.midiSongPosition)
    }
}
