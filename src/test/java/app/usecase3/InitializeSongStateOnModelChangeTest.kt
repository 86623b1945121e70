/*
 * Checks that a model change puts the song state back to its starting values while keeping the
 * favourites read from the device audio repository. Fake category and repository objects feed
 * InitializeSongStateOnModelChange, and its completion is checked through a test observer before
 * the song state is read.
 */
package app.usecase3

import app.initial.MusicComponentApiImpl
import app.model3.InstrumentType
import app.permission.DeviceAudioRepository
import app.permission.ListProvider
import app.song.PresetMIDISongMajorCategory
import app.song.SessionMode
import app.state.AppState
import app.store.ThrottledStateStore
import arrange.ArrangeCatalog
import ca.DeviceAudioSongID
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InitializeSongStateOnModelChangeTest {
    @Test
    fun modelChangeResetsTheSongStateAndKeepsTheFavorites() {
        val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // The store starts away from Idle, so the Idle in the assertions shows that the use case
        // reset it.
        store.state().connection.instrumentType = InstrumentType.Clp685
        store.state().song.songMode = SessionMode.UserMIDIPlay
        val category = PresetMIDISongMajorCategory("1", "name", "path")
        val favorite = DeviceAudioSongID.fromNumericId(7L)
        val categories = object : ListProvider {
            override fun list(instrumentType: InstrumentType) = listOf(category)
        }
        val deviceAudios = object : DeviceAudioRepository {
            override fun getSong(id: DeviceAudioSongID) = TODO()
            override fun getFavoriteIds() = Single.just(listOf(favorite))
            override fun setFavorite(id: DeviceAudioSongID, favorite: Boolean) = Completable.complete()
            override fun getAllSongs() = TODO()
            override fun searchSongs(searchText: String) = TODO()
        }
        val catalog = ArrangeCatalog()

        // test() subscribes and assertComplete checks at that moment without waiting, so apply
        // must already have completed when test() returns; the store's TestScheduler is never
        // advanced.
        InitializeSongStateOnModelChange(store, MusicComponentApiImpl(), categories, catalog, deviceAudios)
            .apply(InstrumentType.Clp685).test().assertComplete()

        val song = store.state().song
        assertEquals(SessionMode.Idle, song.songMode)
        assertEquals(listOf(category), song.presetSongMajorCategories)
        assertEquals(catalog.getArrangements().size, song.selectableArrangePattern.size)
        // The user-selected pattern is expected to be the first of the selectable patterns the
        // catalog supplied.
        assertEquals(song.selectableArrangePattern[0].id, song.arrangePatternConfig.userSelectedPattern.id)
        assertTrue(song.deviceAudios().isFavorite(favorite))
    }
}
