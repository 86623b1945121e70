/*
 * Tests RecordingUC's start and stop for a new MIDI recording. The recording helper sets user MIDI
 * new-recording mode with the MIDI track kind and builds a store. It installs a proxy
 * ServiceLocator as the global injector and gives SongRecordUC a proxy PlayerControl as its
 * recorder. Every interface proxy logs its method names into calls. Each test filters that log for
 * the one name it expects: playPlayer for start, stop for stop.
 */
package app.recording

import actions.ActionFilter
import app.di.ServiceLocator
import app.di.injector
import app.midi2.PlayerControl
import app.model2.Progress
import app.model3.AppMode
import app.model3.AppModePath
import app.song.RecordState
import app.song.SessionMode
import app.song.TrackKind
import app.state.AppState
import app.state.fromStepLists
import app.store.AppStore
import app.store.ThrottledStateStore
import app.usecase3.RecordingTransitions
import app.usecase3.SongRecordUC
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The record and stop buttons of a new MIDI recording start and stop the instrument's recording
 * through the song recorder (the song is not playing: a new recording has no song to play).
 */
@RunWith(RobolectricTestRunner::class)
class RecordingUCTest {
    /**
     * A copy-on-write list tolerates appends from other threads while the log is being read.
     */
    private val calls = CopyOnWriteArrayList<String>()

    // (a class is built with its injector defaults; an action filter runs the action it filters)
    private fun fake(type: Class<*>): Any? = if (!type.isInterface) runCatching { type.getDeclaredConstructor().newInstance() }.getOrNull() else
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            calls += m.name
            when {
                type == ActionFilter::class.java -> args!![0]
                m.returnType == Completable::class.java -> Completable.complete()
                else -> null
            }
        }

    private fun recording(state: AppState): RecordingUC {
        state.song.mode = SessionMode.UserMIDINewRec
        state.recording.trackKind = TrackKind.MIDI
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        // The global injector now hands out this test's store for AppStore and a fake for any
        // other type, so lookups made by the classes built below get these objects.
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, m, _ ->
            if (m.returnType == AppStore::class.java) store else fake(m.returnType)
        } as ServiceLocator
        val recorder = fake(PlayerControl::class.java) as PlayerControl
        return RecordingUC(store, recordUC = SongRecordUC(store, RecordingTransitions(), recordMIDISS = recorder))
    }

    @Test
    fun aNewMidiRecordingStartsTheInstrumentsRecording() {
        val state = AppState()
        // The current path is a single group, PianoMain then RecordMain.
        state.appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.PianoMain, AppMode.RecordMain)))

        recording(state).start().blockingAwait()

        // Other logged calls are filtered out; playPlayer must occur exactly once.
        assertEquals(listOf("playPlayer"), calls.filter { it == "playPlayer" })
    }

    @Test
    fun stoppingAMidiRecordingStopsTheInstrumentsRecording() {
        val state = AppState()
        // The instrument is marked as recording, with no progress, before stop is called.
        state.song.instMIDIRecordMode = RecordState.Recording
        state.song.progress = Progress.none()

        recording(state).stop().blockingAwait()

        assertEquals(listOf("stop"), calls.filter { it == "stop" })
    }
}
