/*
 * Builds a store already in the new audio recording preview and points every service the injector
 * is asked for at fakes. It then wires the real song mode chain, so that cancelling the save can
 * be followed to the session's end state: the router feeds ChangeSongMode directly and also
 * through its recording transition use case.
 */
package app.usecase3

import app.di.ServiceLocator
import app.di.injector
import app.model3.AppMode
import app.model3.AppModePath
import app.recording.CancelAudioRecPreviewModeUC
import app.recording.CancelAudioRecUseCaseImpl
import app.recording.SaveRecordedSongUC
import app.song.SessionMode
import app.song.TrackKind
import app.state.AppState
import app.state.fromStepLists
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Dropping a new audio recording in its preview (the recording save's cancel) leaves the rec
 * preview mode through the song mode change: the session goes back to idle.
 */
@RunWith(RobolectricTestRunner::class)
class RecordedSongDropTest {
    // (a class is built with its injector defaults)
    private fun fake(type: Class<*>): Any? = if (!type.isInterface) runCatching { type.getDeclaredConstructor().newInstance() }.getOrNull() else
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            if (m.returnType == Completable::class.java) Completable.complete() else null
        }

    @Test
    fun droppingTheRecordedAudioSongGoesBackToIdle() {
        // Song mode, recording track kind and app mode path are set together as the preview has
        // them; the mode path is one step list that ends at RecordPreview.
        val state = AppState()
        state.song.mode = SessionMode.UserAudioNewRecPreview
        state.recording.trackKind = TrackKind.Audio
        state.appMode.current = AppModePath.fromStepLists(listOf(listOf(AppMode.PianoMain, AppMode.RecordMain, AppMode.RecordPreview)))
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        // Any ServiceLocator member returning AppStore yields this store, so code reading the
        // injector shares the test's state. Other members get fakes: a class is built with its
        // no-argument constructor, or null if that fails. An interface's Completable calls
        // complete, and its other calls return null.
        injector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceLocator::class.java)) { _, m, _ ->
            if (m.returnType == AppStore::class.java) store else fake(m.returnType)
        } as ServiceLocator
        val router = PlaybackModeRouter(cancelForAudioRecModeSS = CancelAudioRecUseCaseImpl(store), cancelForAudioRecPreviewModeSS = CancelAudioRecPreviewModeUC(store))
        // The same router instance serves ChangeSongMode and its recording transition use case.
        val changeSongMode = ChangeSongMode(store, router, changeSongModeForRecordingSS = TransitionStateUC(store, router))

        // blockingAwait waits for the cancel to finish and rethrows its error, so a failing step
        // fails the test before the assertion.
        SaveRecordedSongUC(store, changeSongMode).cancel().blockingAwait()

        assertEquals(SessionMode.Idle, store.state().song.mode)
    }
}
