/*
 * Checks PresetSongRepository against a Realm database opened through FramedTextButtonState. setUp
 * deletes the database file, hands the config to the provider, and writes four preset song rows,
 * so each test starts with only those rows. The tests check a minor category's region-filtered
 * order, favourite writes and reads, and song lookup by path.
 */
package app.repository

import app.audio.PresetMidiSongId
import app.midi2.filterByRegion
import app.settings7.Region
import app.song.PresetMIDISongMajorCategory
import app.song.PresetMIDISongMinorCategory
import app.state.Language
import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The preset MIDI song list of a category, for the region, and its favourite flags. */
@RunWith(RobolectricTestRunner::class)
class PresetSongRepositoryTest {
    private val provider = FramedTextButtonState()
    private val repository = PresetSongRepository(provider)

    @Before
    fun setUp() {
        // Realm.init needs an Android context, which Robolectric's application supplies.
        Realm.init(RuntimeEnvironment.getApplication())
        val config = RealmConfiguration.Builder().name("preset-song-test.realm").build()
        // Deleting the file first removes rows left over from an earlier run before the provider
        // receives the config.
        Realm.deleteRealm(config)
        provider.release(config)
        // use closes the session when the block ends. The writes happen inside the block given to
        // addChangeListener.
        provider.openSession().use { store ->
            store.addChangeListener {
                store.saveObject(song("S1", 2, "S001", 0, "Pop Anywhere"))
                store.saveObject(song("S2", 1, "S001", 2, "Pop Japan"))
                store.saveObject(song("S3", 3, "S001", 1, "Pop Overseas"))
                store.saveObject(song("S4", 4, "S003", 0, "Standard"))
            }
        }
    }

    /**
     * Every row belongs to the major category SOC0100 and has the path "<id>.mid".
     */
    private fun song(id: String, order: Int, minor: String, type: Int, title: String) =
        CNPSongModel(_id = id, _order = order, _path_en = "$id.mid", _title_en = title,
            _category1_id = "SOC0100", _category2_id = minor, _type = type)

    @Test
    fun aCategorysSongsComeInOrderForTheRegionAndKeepTheirFavouriteFlag() {
        val major = PresetMIDISongMajorCategory("SOC0100", "LSKey_UI_50_Popular", "SOC0100")
        val minor = PresetMIDISongMinorCategory("S001", mutableMapOf(), "S001")
        // S1, S2 and S3 are in S001, and S4 in S003 is excluded. S3 (type 1) is dropped by the
        // Japan filter. S2 (order 1) then comes before S1 (order 2).
        val japan = repository.getByMinorCategory(major, minor).blockingGet().filterByRegion(Region.Japan)
        assertEquals(listOf("Pop Japan", "Pop Anywhere"), japan.map { it.titles[Language.English] })

        // The id string names row S3.
        val id = PresetMidiSongId.parseOrThrow("PresetMIDI-S3")
        repository.setFavorite(id, true).blockingAwait()
        assertTrue(repository.findSong(id).blockingGet().isFavorite)
        // After the write, S3 is the only favourite, so the favourite filter yields only its path.
        assertEquals(listOf("S3.mid"), repository.getAll().blockingGet().filter { it.isFavorite }.map { it.instrumentPathEN })
    }

    @Test
    fun aPathTheDatabaseDoesNotHoldFindsNoSong() {
        // Looking up the path "S2.mid" finds row S2, whose id string carries the "PresetMIDI-"
        // prefix.
        assertEquals("S2", repository.findSong("S2.mid").blockingGet().get().id.idString.removePrefix("PresetMIDI-"))
        // A path no row holds gives an empty Optional, not an error.
        assertTrue(!repository.findSong("PRESET:/SONG/NEW SONG").blockingGet().isPresent)
    }
}
