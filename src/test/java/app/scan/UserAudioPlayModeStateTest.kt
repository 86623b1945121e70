/*
 * Checks selecting a user audio song. Every collaborator after the store is a proxy that logs each
 * call's name and arguments into `calls` and answers by return type. Completable calls complete,
 * any Single is the song wrapped in an Optional, and a primitive double is 42.5. Converting the
 * song's id must call setup with the song's file URI, set user audio play mode at position 0 with
 * duration 42.5, and send the "SongSelect"/"UserSong" labels.
 */
package app.scan

import android.net.Uri
import app.audio.UserAudioSongId
import app.model3.InstrumentType
import app.song.SessionMode
import app.song.UserAudioSong
import app.state.AppState
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Selecting a user audio song sets the player up with its file and puts the song into user audio
 * play mode at its start, with the player's duration.
 */
@RunWith(RobolectricTestRunner::class)
class UserAudioPlayModeStateTest {
    /**
     * Each entry pairs a method name with its arguments; a call without arguments logs an empty
     * list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val song = UserAudioSong(UserAudioSongId.parse("UserAudio-1"), Uri.parse("file:///songs/Take1.wav"), Date(), false, InstrumentType.Standalone)

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            // Answers depend only on the return type, so every Single-returning method gets
            // Optional.of(song) whatever it is asked for.
            when (method.returnType) {
                Completable::class.java -> Completable.complete()
                Single::class.java -> Single.just(Optional.of(song))
                // Double::class.javaPrimitiveType matches methods declared to return a primitive
                // double, not a boxed Double.
                Double::class.javaPrimitiveType -> 42.5
                else -> null
            }
        } as T

    @Test
    fun aUserAudioSongIsSetUpAndPlayedFromItsStart() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        UserAudioPlayModeState(
            store, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake()
        ).convert(song.id).blockingAwait()

        // The first setup call must have exactly one argument, the song's file URI.
        assertEquals(listOf<Any?>(song.fileURL), calls.first { it.first == "setup" }.second)
        assertEquals(SessionMode.UserAudioPlay, store.state().song.songMode)
        // The stored duration is the 42.5 that the proxies' double-returning methods give; a delta
        // of 0.0 requires exact equality.
        assertEquals(42.5, store.state().song.audioSongDuration!!, 0.0)
        assertEquals(0.0, store.state().song.audioSongPosition!!, 0.0)
        // Only the first sendEventWithLabel call is checked.
        assertEquals(listOf("SongSelect", "UserSong"), calls.first { it.first == "sendEventWithLabel" }.second)
    }
}
