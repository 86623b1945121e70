/*
 * Checks what PlayerStopHandler does to the state and to its collaborators when a playing
 * user-audio song stops. stopWith sets up a playing state with the given playlist, runs provide()
 * to completion and returns the resulting state. Every collaborator is a proxy that records each
 * call's name and arguments into calls, in order. Completable methods get a completed Completable,
 * and every other method gets null.
 */
package app.export

import app.audio.PresetMidiSongId
import app.song.PlaybackState2
import app.song.PresetMIDISong
import app.song.RegionAvailability
import app.song.SessionMode
import app.state.AppState
import app.store.ThrottledStateStore
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerStopHandlerTest {
    /**
     * Shared by every proxy of one test instance, so the order across collaborators is kept; it
     * must be cleared between two runs in one test.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            if (method.returnType == Completable::class.java) Completable.complete() else null
        } as T

    private fun song(name: String) = PresetMIDISong(
        PresetMidiSongId.parseOrThrow("PresetMIDI-$name"), emptyMap(), "", "", "", "", RegionAvailability.Anywhere, false
    ).toSongModel()

    private fun stopWith(playlist: List<app.song.SongItem>): AppState {
        val state = AppState()
        state.song.songMode = SessionMode.UserAudioPlay
        state.song.appAudioPlayMode = PlaybackState2.Playing
        state.song.song = playlist.firstOrNull()
        state.song.songPlaylist.songList = playlist.map { it.metadata }
        state.song.playingBeatPosition = 12
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        // blockingAwait throws if provide() ends with an error. The two lambda arguments build a
        // new proxy each time they are called.
        PlayerStopHandler(store, fake(), { fake() }, fake(), fake(), { fake() }, fake()).provide().blockingAwait()
        return store.state
    }

    @Test
    fun aStoppedSongRewindsAndThePlaylistGoesOn() {
        val state = stopWith(listOf(song("a"), song("b")))
        assertEquals(PlaybackState2.Stopped, state.song.playbackState)
        // The beat position that the setup set to 12 is back at 0.
        assertEquals(0L, state.song.playingBeatPosition)
        // With a two-song playlist, the first call is a seek to ratio 0 and the last is
        // setEnabled(true).
        assertEquals("seek" to listOf<Any?>(Ratio(0.0)), calls.first())
        assertEquals("setEnabled" to listOf<Any?>(true), calls.last())

        // Without a playlist the player only rewinds
        calls.clear()
        stopWith(emptyList())
        // With no playlist, setEnabled is never called; only these four calls happen, in this
        // order.
        assertEquals(listOf("seek", "invoke", "seekToTime", "setTempo"), calls.map { it.first })
    }
}
