/*
 * Checks that creating a session resets the app mode path. The store first holds a path of
 * SongMain with PianoMain and VoiceMain open over it. After createSession, the path must hold only
 * the main screen the spec's ShadowFlag selects: PianoMain for Yes and SongMain for No.
 */
package app.session2

import app.model3.AppMode
import app.model3.AppModePath
import app.settings7.ShadowFlag
import app.state.AppState
import app.state.fromStepLists
import app.store.ThrottledStateStore
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test

class SessionProviderTest {
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())

    /**
     * Both calls share one store, but each call rewrites the spec flag and the path first, so the
     * second result does not depend on the first.
     */
    private fun startFrom(flag: ShadowFlag): AppModePath {
        store.update {
            it.spec.shadowFlag = flag
            // A path left from before, with screens open over its main one
            it.appMode.current = AppModePath.fromStepLists(
                listOf(listOf(AppMode.SongMain), listOf(AppMode.PianoMain, AppMode.VoiceMain))
            )
        }
        SessionProvider(store).createSession().blockingAwait()
        return store.state.appMode.current
    }

    @Test
    fun theSessionOpensOnTheMainScreenTheSpecChoosesWithNothingOverIt() {
        // With Yes, the song path is replaced by PianoMain alone, and VoiceMain over it is
        // dropped.
        assertEquals(AppModePath.fromStepLists(listOf(listOf(AppMode.PianoMain))), startFrom(ShadowFlag.Yes))
        assertEquals(AppModePath.fromStepLists(listOf(listOf(AppMode.SongMain))), startFrom(ShadowFlag.No))
    }
}
