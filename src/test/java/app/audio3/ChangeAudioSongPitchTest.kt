/*
 * Checks that ChangeAudioSongPitch sends the player one pitch offset: the transposition in cents
 * less the song's fine tune.
 */
package app.audio3

import app.filter.PitchOffsetCent
import app.model2.LongValue
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import com.dalratix.kotlinaudiofinetunelib.MasterTune
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ChangeAudioSongPitchTest {
    @Test
    fun thePlayerPitchIsTheTranspositionLessTheSongsFineTune() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        store.state().song.audioTranspose = LongValue.create(-12L..12L, 2L, 0L)
        store.state().song.audioFineTune = MasterTune.fromCentRelativeTo440Hz(30.4)
        val sent = mutableListOf<PitchOffsetCent>()
        // The proxy PlayerControl records each setOutput argument and answers every call with a
        // completed Completable.
        val player = Proxy.newProxyInstance(PlayerControl::class.java.classLoader, arrayOf(PlayerControl::class.java)) { _, method, args ->
            if (method.name == "setOutput") sent += args[0] as PitchOffsetCent
            Completable.complete()
        } as PlayerControl

        ChangeAudioSongPitch(store, player).execute().blockingAwait()

        // Worked number: a transposition of 2 is 200 cents and the fine tune is 30.4 cents, so 200
        // - 30.4 = 169.6, which is expected as a single offset of 170 cents.
        assertEquals(listOf(PitchOffsetCent.fromCents(170)), sent)
    }
}
