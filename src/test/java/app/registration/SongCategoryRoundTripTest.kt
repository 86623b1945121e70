/*
 * Round-trips a song category. RegistSongCategoryMaker converts a saved AppState with changed
 * channels, guide, tempo and left part switch into a category. Five of LoadSongCategorySS's load
 * steps then apply that category to a fresh store, and the song state is compared with what was
 * saved. The target store's spec flags are set directly before any step runs. The player
 * dependencies are proxies that complete Completable calls and return null otherwise.
 */
package app.registration

import app.settings7.AccessLevel
import app.settings7.CenterMode
import app.settings7.FocusFlag
import app.settings7.GlowFlag
import app.settings7.LigatureFlag
import app.settings7.TagFlag
import app.song.MidiInputChannel
import app.song.SongPart
import app.state.AppState
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class SongCategoryRoundTripTest {
    // The audio player's parts only acknowledge; this song category holds no audio song
    private inline fun <reified T> player(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Completable::class.java) Completable.complete() else null
        } as T

    /**
     * The loader gets a PartOnOffLoader over the same store, followed by eight player proxies.
     */
    private fun loader(store: ThrottledStateStore) = LoadSongCategorySS(
        store, PartOnOffLoader(store), player(), player(), player(), player(), player(), player(), player(), player(),
    )

    @Test
    fun aSavedSongCategoryLoadsBackIntoTheSongState() {
        // apply writes straight into the new state; this state is only read by the category maker.
        val saved = AppState().apply {
            song.rightPartChannel.setValue(MidiInputChannel.OnCh03)
            song.leftPartChannel.setValue(MidiInputChannel.OnCh04)
            song.guideOnOff = true
            song.midiRelativeTempo = 1.25f
            song.partOnMap[SongPart.Left] = false
        }
        // convertSource reads the saved state into a category; it does not touch the target store.
        val category = RegistSongCategoryMaker().convertSource(saved)

        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // The spec is changed on the live state object rather than through dispatchUpdate, before
        // any load step subscribes.
        store.state.spec.apply {
            ligatureFlag = LigatureFlag.Yes
            focusFlag = FocusFlag.Yes
            accessLevel = AccessLevel.Full
            centerMode = CenterMode.Center100
            tagFlag = TagFlag.Yes
            glowFlag = GlowFlag.Yes
        }
        // The song's own steps (the parts' mixer values need a model's part state, so they stay out)
        val loader = loader(store)
        // Completable.concat subscribes each step only after the previous one completes.
        // blockingAwait rethrows the first error.
        Completable.concat(listOf(loader.loadReverbType(category), loader.loadNoteValueSetting(category),
            loader.loadSongPartPanel(category), loader.loadPitchLow(category), loader.loadPartOnOff(category))).blockingAwait()

        val song = store.state.song
        assertEquals(MidiInputChannel.OnCh03, song.rightPartChannel.value)
        assertEquals(MidiInputChannel.OnCh04, song.leftPartChannel.value)
        assertEquals(true, song.guideOnOff)
        // Exact float equality is safe here because 1.25 is exactly representable in binary.
        assertEquals(1.25f, song.midiRelativeTempo)
        assertEquals(false, song.partOnMap[SongPart.Left])
        // Right's on flag is never set in either state, so this checks that switching Left off
        // leaves Right on.
        assertEquals(true, song.partOnMap[SongPart.Right])
    }
}
