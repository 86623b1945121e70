/*
 * Checks that updating the song list for a major preset category asks for its minor categories in
 * the instrument's region and loads the songs of the first one. It then stores the songs, the
 * minor categories and the selected minor category. The category factory and the song list record
 * what they are asked in one shared list, so the order of the calls shows too.
 */
package app.playback

import app.audio.PresetMidiSongId
import app.model3.InstrumentType
import app.permission.ListFactory
import app.permission.PresetMIDIRepo
import app.settings7.Region
import app.song.PresetMIDISong
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.song.RegionAvailability
import app.song.SongItem
import app.state.AppState
import app.store.ThrottledStateStore
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class PresetMidiSongRepoTest {
    private val major = PresetMIDISongMajorCategory("M1", "", "")
    /**
     * There are two minor categories, so the test can show that the second one is not loaded.
     */
    private val minors = listOf(PresetMIDISongMinorCategory("m1", mutableMapOf(), ""), PresetMIDISongMinorCategory("m2", mutableMapOf(), ""))
    private val songs = listOf(
        PresetMIDISong(PresetMidiSongId.parseOrThrow("PresetMIDI-a"), emptyMap(), "", "", "", "", RegionAvailability.Anywhere, false).toSongModel() as SongItem.PresetMIDI,
    )

    @Test
    fun aMajorCategoryListsTheRegionsSongsOfItsFirstMinorCategory() {
        val state = AppState()
        // The region comes from the connection state, set before the store is created.
        state.connection.instrumentRegion = Region.Japan
        val store = ThrottledStateStore(state, throttleScheduler = TestScheduler())
        val asked = mutableListOf<Any>()
        val categories = object : ListFactory<PresetMIDISongMajorCategory, PresetMIDISongMinorCategory> {
            override fun create(major: PresetMIDISongMajorCategory, region: Region, instType: InstrumentType) = minors.also { asked += region }
        }
        // Records the method name with its arguments, and returns the one song for any call.
        val songList = Proxy.newProxyInstance(PresetMIDISongList::class.java.classLoader, arrayOf(PresetMIDISongList::class.java)) { _, method, args ->
            asked += method.name to args.toList()
            Single.just(songs)
        } as PresetMIDISongList
        // Every call on this repo returns null.
        val repo = Proxy.newProxyInstance(PresetMIDIRepo::class.java.classLoader, arrayOf(PresetMIDIRepo::class.java)) { _, _, _ -> null } as PresetMIDIRepo

        PresetMidiSongRepo(store, categories, songList, repo).updateSongList(major).blockingAwait()

        // Minor categories are asked for first, then the songs of m1 only, both with the region
        // Japan.
        assertEquals(listOf(Region.Japan, "getPresetMidisByMinorCategory" to listOf(major, minors[0], Region.Japan)), asked)
        assertEquals(songs, store.state.song.songList)
        assertEquals(minors, store.state.song.presetSongMinorCategories)
        // The first minor category becomes the selected one.
        assertEquals(minors[0], store.state.song.selectedPresetSongMinorCategory)
    }
}
