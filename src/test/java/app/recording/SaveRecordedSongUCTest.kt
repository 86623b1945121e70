package app.recording

import android.net.Uri
import app.audio.UserAudioSongId
import app.model3.AppMode
import app.model3.InstrumentType
import app.model3.AppModePath
import app.song.UserAudioSong
import app.state.AppState
import app.state.fromStepLists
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
 * Saving a WAV recording copies the recorded file into the audio songs, adds it to the repository,
 * selects it and leaves the save mode; a song of that name already there asks for the overwrite.
 */
@RunWith(RobolectricTestRunner::class)
class SaveRecordedSongUCTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * What every Single-returning fake emits; it is switched to a found song before the second
     * save.
     */
    private var existing: Optional<UserAudioSong> = Optional.empty()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            when (method.returnType) {
                Completable::class.java -> Completable.complete()
                Single::class.java -> Single.just(existing)
                Uri::class.java -> Uri.parse("file:///songs")
                Boolean::class.javaPrimitiveType -> false
                String::class.java -> "1"
                else -> null
            }
        } as T

    /**
     * Builds a new state and store on each call, so two saves share only calls and existing.
     */
    private fun save(overwrite: Boolean) {
        val state = AppState()
        state.appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.RecordMain, AppMode.SaveRecordedSong)))
        state.recording.fileName = "Take1"
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        SaveRecordedSongUC(
            store, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            fake(), fake(), uuidMaker = fake(), analyzeAudioSS = fake(), analysisQueueSS = fake(),
            encodeToAACForRecordedSongSS = fake()
        ).save(overwrite).blockingAwait()
    }

    @Test
    fun aRecordingIsSavedAsANewSongOrAsksToOverwrite() {
        save(overwrite = false)
        // The name looked up is the state's file name plus ".wav".
        assertEquals(listOf("findByFileName" to listOf<Any?>("Take1.wav")), calls.filter { it.first == "findByFileName" })
        assertEquals("copy" to listOf<Any?>(Uri.parse("file:///songs"), Uri.parse("file:///songs/Take1.wav")), calls.first { it.first == "copy" })
        // Checks only the order of these names; "change" is expected not to occur when the song is
        // new.
        assertEquals(listOf("next", "saveSong", "select"), calls.map { it.first }.filter { it in listOf("saveSong", "select", "next", "change") })

        // The same name again: nothing is written, the overwrite is asked for
        calls.clear()
        existing = Optional.of(UserAudioSong(UserAudioSongId.parse("UserAudio-1"), Uri.parse("file:///songs/Take1.wav"), Date(), false, InstrumentType.Standalone))
        save(overwrite = false)
        assertEquals(listOf("change" to listOf<Any?>(AppMode.OverwriteRecordedSong)), calls.filter { it.first in listOf("copy", "saveSong", "change") })
    }
}
