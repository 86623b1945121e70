/*
 * Maps songs from the device music library to DeviceAudioSong values and stores a favorite flag
 * per song as CNPFavAudioModel rows keyed by the song's id string. Each read method wraps its work
 * in Single.defer, so every subscription queries the library again and opens a fresh realm session
 * from realmProvider, which use closes afterwards. isFavorite and queryFavoriteModel take a
 * session the caller already holds, so getAllSongs and searchSongs can check every song in a
 * result on one session. Writes go through setFavorite, which picks addFavorite or removeFavorite,
 * and each returns a Completable built by CompletableTasks.
 */
package app.repository

import ca.DeviceAudioSongID as DeviceAudioSongId
import app.holder.CompletableTasks
import app.permission.DeviceAudioRepository
import app.song.DeviceAudioSong
import com.dalratix.kotlinmusiclibrarylib.ComparisonType
import com.dalratix.kotlinmusiclibrarylib.MusicItem
import com.dalratix.kotlinmusiclibrarylib.MusicLibraryProtocol
import com.dalratix.kotlinmusiclibrarylib.Query
import com.dalratix.kotlinmusiclibrarylib.QueryFilter
import com.dalratix.kotlinmusiclibrarylib.QueryTarget
import com.dalratix.sp_front.repository.realm.datamodel.CNPFavAudioModel
import java.util.Optional
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Combines the music library, which supplies the song metadata, with realm sessions from
 * realmProvider, which hold the favorites.
 */
internal class FavoriteSongRepository internal constructor(
    private val library: MusicLibraryProtocol,
    private val realmProvider: RealmProvider
) : DeviceAudioRepository {
    /**
     * A song counts as favorite when at least one stored model matches its id string; the caller
     * opens and closes the session.
     */
    fun isFavorite(realm: RealmStore, id: DeviceAudioSongId): Boolean {
        return queryFavoriteModel(encountered = id, realm = realm) != null
    }

    private fun queryFavoriteModel(
        encountered: DeviceAudioSongId,
        realm: RealmStore
    ): CNPFavAudioModel? {
        // Matches the stored id field against idString, the same string addFavorite writes into
        // new models.
        return realm
            .query(CNPFavAudioModel::class.java)
            .equalTo("id", encountered.idString)
            .findFirst()
    }

    /**
     * Returns an empty Optional when the library has no item for the id, and a song with its
     * favorite flag looked up otherwise.
     */
    override fun getSong(id: DeviceAudioSongId): Single<Optional<DeviceAudioSong>> {
        return Single
            .defer<Optional<DeviceAudioSong>> {
                // Sends one filter group holding only the song id, with the range 0..0.
                val items = library.getItems(
                    Query(
                        QueryTarget.Songs,
                        listOf(
                            listOf(
                                QueryFilter.SongID(id.toLibrarySongId())
                            )
                        )
                    ),
                    0..0
                )

                // Only the first returned item is read; any others are ignored.
                val songItem: MusicItem? = items.firstOrNull()

                // A missing item gives null, which becomes an empty Optional below; any item that
                // is not a SongItem throws AssertionError.
                val song: DeviceAudioSong? = when (songItem) {
                    null -> null

                    is MusicItem.SongItem -> {
                        // The session here is opened only for the favorite lookup and is closed
                        // before the song is built.
                        DeviceAudioSong.FACTORY
                            .create(
                                id = id,
                                songTitle = songItem.title,
                                artistName = songItem.artistName,
                                albumTitle = songItem.albumTitle,
                                lyrics = songItem.lyrics,
                                audioFileName = songItem.assetURL,

                                pcmDataObtainable = songItem.pcmDataObtainable,
                                favorite = realmProvider
                                    .openSession()
                                    .use { realm ->
                                        isFavorite(
                                            realm = realm,
                                            id = id
                                        )
                                    }
                            )
                    }

                    else -> {
                        // 想定外
                        throw AssertionError()
                    }
                }

                Single.just(Optional.ofNullable(song))
            }
    }

    /**
     * Reads every stored favorite model on one session and turns each stored id string back into a
     * DeviceAudioSongId.
     */
    override fun getFavoriteIds(): Single<List<DeviceAudioSongId>> {
        return Single
            .defer {
                realmProvider
                    .openSession()
                    .use { realm ->
                        // 全件取得
                        val realmStoreModels = realm
                            .query(CNPFavAudioModel::class.java)
                            .findAll()

                        // Models whose id is null are skipped, so the list can be shorter than the
                        // number of stored rows.
                        val ids: List<DeviceAudioSongId> = realmStoreModels
                            .mapNotNull { model ->
                                model
                                    .id
                                    ?.run { DeviceAudioSongId.parse(literal = this) }
                            }

                        Single.just(ids)
                    }
            }
    }

    /**
     * For example, favorite = true goes to addFavorite and false goes to removeFavorite; the work
     * runs inside the returned Completable.
     */
    override fun setFavorite(id: DeviceAudioSongId, favorite: Boolean): Completable {
        return if (favorite) addFavorite(id) else removeFavorite(id)
    }

    /**
     * The model is handed to a change listener registered on a session that is opened and closed
     * inside the task.
     */
    fun addFavorite(id: DeviceAudioSongId): Completable {
        return CompletableTasks
            .fromTask {
                // Sets the new model's id to the song's id string, the key that queryFavoriteModel
                // matches.
                val droidModel: CNPFavAudioModel = CNPFavAudioModel()
                    .also {
                        it.id = id.idString
                    }

                // 永続化
                realmProvider
                    .openSession()
                    .use { realm ->
                        realm.addChangeListener { _ ->
                            realm.removeObject(droidModel)
                        }
                    }
            }

    }

    /**
     * Queries the library with no filters, then keeps only the songs that are stored as favorites.
     */
    override fun getAllSongs(): Single<List<DeviceAudioSong>> {
        return Single
            .defer {
                // The session stays open for the whole mapping, so each isFavorite call below
                // reuses it.
                realmProvider
                    .openSession()
                    .use { realm ->
                        val items = library.getItems(
                            Query(
                                QueryTarget.Songs,
                                emptyList()
                            )
                        )

                        // Any item that is not a SongItem throws AssertionError, which fails the
                        // whole Single.
                        val models: List<DeviceAudioSong> = items
                            .map { musicItem ->
                                val songItem: MusicItem.SongItem = when (musicItem) {
                                    is MusicItem.SongItem -> musicItem
                                    else ->
                                        // 想定外
                                        throw AssertionError()
                                }

                                // Builds the id from the library item's numeric id converted to
                                // ULong, so it can match the stored favorite id strings.
                                val id: DeviceAudioSongId = DeviceAudioSongId
                                    .fromNumericId(songItem.id.toULong())

                                val favorite: Boolean = isFavorite(
                                    realm = realm,
                                    id = id
                                )

                                // Songs that are not favorites become null here, and filterNotNull
                                // drops them. For example, if 3 of 10 items are favorites, the
                                // list has 3 songs.
                                val model: DeviceAudioSong? = if (!favorite)
                                    null
                                else DeviceAudioSong.FACTORY
                                    .create(
                                        id = id,
                                        songTitle = songItem.title,
                                        artistName = songItem.artistName,
                                        albumTitle = songItem.albumTitle,
                                        lyrics = songItem.lyrics,
                                        audioFileName = songItem.assetURL,

                                        pcmDataObtainable = songItem.pcmDataObtainable,
                                        favorite = favorite
                                    )

                                model
                            }
                            .filterNotNull()

                        // Every song in the result has favorite = true.
                        Single.just(models)
                    }
            }
    }

    /**
     * Looks up the stored model first; if none matches, the block returns early and nothing is
     * registered.
     */
    fun removeFavorite(id: DeviceAudioSongId): Completable {
        return CompletableTasks
            .fromTask {
                realmProvider
                    .openSession()
                    .use { realm ->
                        val favoriteModel = queryFavoriteModel(
                            encountered = id,
                            realm = realm
                        )
                            ?: return@use

                        // The deletion is registered as a change listener on the session instead
                        // of being run directly.
                        realm.addChangeListener { _ ->
                            realm.deleteObject(favoriteModel)
                        }
                    }
            }
    }

    /**
     * Finds songs whose title, album or artist contains the search words, and marks each one with
     * its favorite flag.
     */
    override fun searchSongs(searchText: String): Single<List<DeviceAudioSong>> {
        return Single
            .defer<List<DeviceAudioSong>> {
                // Splits on single spaces only and drops blank pieces, so repeated spaces do not
                // produce empty words. For example, "Rock  Love" becomes ["rock", "love"].
                val words: List<String> = searchText
                    .split(" ")
                    .filter { !it.isBlank() }
                    .map { it.lowercase() }

                // For example, "   " leaves no words, so the Single gives an empty list without
                // opening a session or querying the library.
                if (words.size <= 0) {
                    // 検索項目が無いため空リスト
                    return@defer Single.just(emptyList<DeviceAudioSong>())
                }

                // Each word gives one inner list of three Contains filters (song title, album
                // title and artist name), so two words produce two groups of three.
                val queryFilters: List<List<QueryFilter>> = words
                    .map { word ->
                        listOf(
                            QueryFilter.SongTitle(
                                word,
                                ComparisonType.Contains
                            ),
                            QueryFilter.AlbumTitle(
                                word,
                                ComparisonType.Contains
                            ),
                            QueryFilter.ArtistName(
                                word,
                                ComparisonType.Contains
                            )
                        )
                    }

                // One session covers the library query and every favorite lookup for the results.
                realmProvider
                    .openSession()
                    .use { realm ->
                        val items = library.getItems(
                            Query(
                                QueryTarget.Songs,
                                queryFilters
                            )
                        )

                        // Unlike getAllSongs, every match is kept and favorite is true or false,
                        // so non-favorites are included; an item that is not a SongItem throws
                        // AssertionError.
                        val songs: List<DeviceAudioSong> = items
                            .map { musicItem ->
                                when (musicItem) {
                                    is MusicItem.SongItem -> {
                                        // The id is built the same way as in getAllSongs, so the
                                        // favorite lookup matches stored id strings.
                                        val songID = DeviceAudioSongId.fromNumericId(
                                            musicItem.id.toULong()
                                        )

                                        val favorite: Boolean = isFavorite(
                                            id = songID,
                                            realm = realm
                                        )

                                        DeviceAudioSong.FACTORY
                                            .create(
                                                id = songID,
                                                songTitle = musicItem.title,
                                                artistName = musicItem.artistName,
                                                albumTitle = musicItem.albumTitle,
                                                lyrics = musicItem.lyrics,
                                                audioFileName = musicItem.assetURL,

                                                pcmDataObtainable = musicItem.pcmDataObtainable,
                                                favorite = favorite
                                            )

                                    }

                                    else ->
                                        // 想定外
                                        throw AssertionError()
                                }
                            }

                        Single.just(songs)
                    }
            }
    }
}
