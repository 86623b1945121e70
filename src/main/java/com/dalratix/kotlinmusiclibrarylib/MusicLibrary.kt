/*
 * Implements MusicLibraryProtocol by letting Query do the filtering: songs come from filteredItems
 * and every other target from filteredCollections. Each public method then slices that list
 * through one shared range check. Artwork is found by mapping each item to an album id and reading
 * that album's art stream.
 */
package com.dalratix.kotlinmusiclibrarylib

import android.content.ContentUris
import android.content.Context
import android.net.Uri

class MusicLibrary(private val context: Context) : MusicLibraryProtocol {

    /**
     * Loads the full filtered list, then copies an inclusive slice; a null range means the whole
     * list.
     */
    private fun getCollectionsOrItems(
        query: Query, range: IntRange?
    ): List<MusicItem> {
        val list = when (query.target) {
            QueryTarget.Songs -> query.filteredItems(context)
            QueryTarget.Albums, QueryTarget.Artists, QueryTarget.Genres, QueryTarget.Playlists -> query.filteredCollections(
                context
            )
        }

        val size = list.size
        if (size <= 0) return emptyList()

        val requiredRange = range ?: IntRange(0, size - 1)
        // A range reaching past either end gives an empty list, not a partial one: with size 3,
        // 1..5 fails because 5 >= 3.
        if (requiredRange.first < 0 || requiredRange.last >= size) return emptyList()

        return mutableListOf<MusicItem>().apply {
            for (i in requiredRange) {
                add(list[i])
            }
        }
    }

    override fun numberOfItems(query: Query): Int =
        getCollectionsOrItems(query, null).size

    /**
     * Only index 0 is requested, so an empty result gives null.
     */
    override fun getFirstItem(query: Query): MusicItem? =
        getItems(query, IntRange(0, 0)).firstOrNull()

    override fun getItems(
        query: Query, range: IntRange?
    ): List<MusicItem> = getCollectionsOrItems(query, range)

    override fun getIDs(query: Query, range: IntRange?): List<Long> {
        val items = getCollectionsOrItems(query, range)
        return mutableListOf<Long>().apply {
            items.forEach {
                // The when covers every sealed MusicItem subclass, so adding a subclass forces a
                // new branch here.
                val id = when (it) {
                    is MusicItem.SongItem -> it.id
                    is MusicItem.AlbumItem -> it.id
                    is MusicItem.ArtistItem -> it.id
                    is MusicItem.GenreItem -> it.id
                    is MusicItem.PlaylistItem -> it.id
                }
                add(id)
            }
        }
    }

    override fun getFirstArtwork(query: Query): ByteArray? =
        getArtworks(query, IntRange(0, 0)).firstOrNull()

    override fun getArtworks(
        query: Query, range: IntRange?
    ): List<ByteArray?> {
        val items = getCollectionsOrItems(query, range)
        // Songs use their albumID and albums their own id, while artists, genres and playlists ask
        // Query for a representative album; -1 is treated below as no artwork.
        val albumIds = mutableListOf<Long>().apply {
            items.forEach { item ->
                val albumId = when (item) {
                    is MusicItem.SongItem -> item.albumID
                    is MusicItem.AlbumItem -> item.id
                    is MusicItem.ArtistItem -> query.getFirstAlbumIdOfArtist(
                        context, item.name
                    )
                    is MusicItem.GenreItem -> query.getFirstAlbumIdOfGenre(
                        context, item.id
                    )
                    is MusicItem.PlaylistItem -> query.getFirstAlbumIdOfPlaylist(
                        context, item.id
                    )
                }
                add(albumId)
            }
        }

        return mutableListOf<ByteArray?>().apply {
            albumIds.forEach { id ->
                var coverImage: ByteArray? = null
                if (id != -1L) {
                    val imageURI = ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"), id
                    )
                    // Any failure, including a null stream from the !!, is caught and printed, and
                    // null is kept in that slot so the result stays index-aligned with the items.
                    try {
                        coverImage = context.contentResolver.openInputStream(imageURI)!!.use { it.readBytes() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                add(coverImage)
            }
        }
    }
}

/**
 * These convenience overloads pass a null range, which returns every matching result.
 */
fun MusicLibraryProtocol.getIDs(query: Query): List<Long> {
    return getIDs(query, null)
}

fun MusicLibraryProtocol.getItems(query: Query): List<MusicItem>{
    return getItems(query, null)
}

fun MusicLibraryProtocol.getArtworks(query: Query): List<ByteArray?>{
    return getArtworks(query, null)
}
