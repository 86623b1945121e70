/*
 * Serves a fixed catalogue of seven bundled demo audio songs and keeps each song's favorite flag
 * in step with a favorites map held in the settings store. The list is built once, on first
 * access, and construction at once copies the stored favorites into it through loadFavorites.
 * Every query wraps that same in-memory list in a Single, so a flag changed by setFavorite shows
 * up in later calls to getFirst, getSecond and load. Favorites are stored under each song's
 * saveKey, and loadFavorites reads them back under that key.
 */
package app.repository

import android.net.Uri
import ca.DemoAudioSongID as DemoAudioSongId
import app.crypto2.FileSystem
import app.permission.SourceLoader
import app.song.DemoAudioSong
import app.source.SettingsWriter
import app.state.Language
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.Single

class DemoAudioSongRepository(
    private val globalBackupStore: SettingsWriter,
    private val fileSystem: FileSystem,
    private val demoAudioFileDirectoryURL: Uri,
) : SourceLoader {

    /**
     * Built lazily on first read. Each file URI is the file name appended to
     * demoAudioFileDirectoryURL, and each song starts as not favorite until loadFavorites runs.
     * The search in load relies on every entry having an English title and composer.
     */
    val songs by lazy {
        val factory = DemoAudioSong.factory
        listOf(
            factory.create(
                id = DemoAudioSongId("DemoAudio-000"),
                saveKey = "AudioDemo-YPD1_Water Is Wide",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL, "YPD1_Water Is Wide.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Water Is Wide",
                    Language.Japanese to "Water Is Wide",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
            factory.create(
                id = DemoAudioSongId("DemoAudio-001"),
                saveKey = "AudioDemo-YPD2_Danny Boy",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL,
                    "YPD2_Danny Boy.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Danny Boy",
                    Language.Japanese to "Danny Boy",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
            factory.create(
                id = DemoAudioSongId("DemoAudio-002"),
                saveKey = "AudioDemo-YPD3_Amazing Grace",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL, "YPD3_Amazing Grace.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Amazing Grace",
                    Language.Japanese to "Amazing Grace",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
            factory.create(
                id = DemoAudioSongId("DemoAudio-003"),
                saveKey = "AudioDemo-YPD4_Red River Valley",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL, "YPD4_Red River Valley.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Red River Valley",
                    Language.Japanese to "Red River Valley",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
            factory.create(
                id = DemoAudioSongId("DemoAudio-004"),
                saveKey = "AudioDemo-YPD6_Scarborough Fair",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL, "YPD6_Scarborough Fair.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Scarborough Fair",
                    Language.Japanese to "Scarborough Fair",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
            factory.create(
                id = DemoAudioSongId("DemoAudio-005"),
                saveKey = "AudioDemo-YPD7_Silent Night",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL, "YPD7_Silent Night.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Silent Night",
                    Language.Japanese to "Silent Night",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
            factory.create(
                id = DemoAudioSongId("DemoAudio-006"),
                saveKey = "AudioDemo-YPD8_Sloop John B",
                fileUri = Uri.withAppendedPath(
                    demoAudioFileDirectoryURL, "YPD8_Sloop John B.mp3"
                ),
                titles = mutableMapOf(
                    Language.English to "Sloop John B",
                    Language.Japanese to "Sloop John B",
                ),
                composers = mutableMapOf(
                    Language.English to "Sample Music Inc.",
                    Language.Japanese to "Sample Music Inc.",
                ),
                favorite = false
            ),
        )
    }

    init {
        // Reading songs here forces the lazy list to be built during construction, so the flags
        // are loaded before any query runs.
        loadFavorites()
    }

    /**
     * お気に入りを含めた全ての song を返します
     */
    override fun getFirst(): Single<List<DemoAudioSong>> {
        return Single.just(songs)
    }

    /**
     * お気に入りの song を返します
     */
    override fun getSecond(): Single<List<DemoAudioSong>> {
        // The filter runs when getSecond is called, not on subscription, so the result is a
        // snapshot of the flags at that moment.
        return Single.just(songs.filter { it.isFavorite })
    }

    /**
     * Song の入ったリストを検索してマッチしたものを返します
     * スペース区切りの複数ワードをすべてタイトルか作曲者に含むものを返します
     */
    override fun load(searchText: String): Single<List<DemoAudioSong>> {
        // Splitting on single spaces leaves empty pieces where spaces repeat; the filter drops
        // them, and lowercasing makes the match case-insensitive.
        val contents = searchText.split(" ")
            .filter { it.isNotBlank() }
            .map { it.lowercase() }
        // A query with no words, such as "" or "   ", returns no songs rather than all of them.
        if (contents.isEmpty()) {
            return Single.just(emptyList<DemoAudioSong>())
        }
        // Each word must appear in the English title or the English composer, and different words
        // may match different fields. For example "danny sample" matches Danny Boy ("danny" is in
        // the title, "sample" is in "sample music inc."), while "danny grace" matches nothing.
        return Single.just(songs.filter { song ->
            contents.all {
                song.titles[Language.English]!!.lowercase().contains(it)
                        || song.composers[Language.English]!!.lowercase().contains(it)
            }
        })
    }

    override fun getSongById(id: DemoAudioSongId): Single<DemoAudioSong> =
        Single.defer { findSongById(id) }

    /**
     * Nothing changes until the Completable is subscribed, because updateFavorite runs inside
     * defer.
     */
    override fun setFavorite(id: DemoAudioSongId, favorite: Boolean): Completable =
        Completable.defer { updateFavorite(favorite, id) }

    /**
     * すべての曲がダウンロード済みかどうかを返します
     */
    override fun areAllSongsDownloaded(): Boolean {
        // Stops at the first song whose file check gives false; only an explicit false counts as
        // missing.
        songs.forEach {
            if (fileSystem.exists(it.fileUri) == false) {
                return false
            }
        }
        return true
    }

    private fun findSongById(id: DemoAudioSongId): Single<DemoAudioSong> {
        // Takes the first song with the id; an unknown id becomes an error Single carrying
        // LogicError.General.
        val song = songs.firstOrNull { it.id == id }
            ?: return Single.error(LogicError.General("指定された ID の song はありません"))
        return Single.just(song)
    }

    private fun updateFavorite(favorite: Boolean, id: DemoAudioSongId): Completable {
        val index = songs.indexOfFirst { it.id == id }
        // An unknown id leaves both the songs and the stored map untouched.
        if (index == -1) {
            return Completable.error(LogicError.General("指定された ID の song はありません"))
        }
        // The in-memory flag is set before the store is written, so it stays changed even if the
        // returned Completable fails.
        songs[index].isFavorite = favorite
        // Starts from the stored map, or an empty LinkedHashMap when there is none, and sets only
        // this song's saveKey entry, so entries already there for other songs are passed on
        // unchanged.
        val newFavoriteSongMap =
            globalBackupStore.settings.audioDemoFavoriteDictionary ?: LinkedHashMap()
        newFavoriteSongMap[songs[index].saveKey] = favorite
        return globalBackupStore.setMappings(newFavoriteSongMap)
    }

    /**
     * With no stored map the flags are left as they are. With a map, every song takes its stored
     * value, and a song missing from the map becomes not favorite. For example, a map holding only
     * Danny Boy's key set to true marks that song and clears the other six.
     */
    fun loadFavorites() {
        val favorites = globalBackupStore.settings.audioDemoFavoriteDictionary
        favorites?.let {
            songs.forEach {
                it.isFavorite = favorites[it.saveKey] ?: false
            }
        }
    }
}
