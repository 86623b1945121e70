/*
 * Looks up songs, artists, albums, genres and playlists in the Android MediaStore for one target
 * and a nested list of filters, and turns the cursor rows into MusicItem values.
 * filteredCollections and filteredItems are the entry points: both call createCursor, which checks
 * the filter mix, picks a content URI, takes the WHERE clause from buildSelection, chooses a
 * projection and sort order for the target, and runs the query. Songs filtered only by a playlist
 * id take a separate path. On API 31+ the playlist is an M3U file under Music/, read into paths
 * that are each looked up by display name and relative path; older versions read the legacy
 * playlist members table. Unsupported filter mixes raise AssertionError, which the entry points
 * rethrow; other failures are printed and give empty or partial results, or -1 from the
 * first-album helpers.
 */
package com.dalratix.kotlinmusiclibrarylib

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.database.getIntOrNull
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull

/**
 * Nothing is cached, so because target and filters are var, changing them between calls changes
 * the next query. The outer filter list is AND-ed and each inner list is OR-ed.
 */
data class Query(
    var target: QueryTarget,
    var filters: List<List<QueryFilter>>
) {
    /**
     * Returns the WHERE clause and its arguments for the resolver query. A null first element
     * means no WHERE clause at all.
     */
    private fun buildSelection(): Pair<String?, Array<String>?> {
        val selection = StringBuilder()
        val selectionArgsList = mutableListOf<String>()

        // Genre and playlist filters cannot be expressed as LIKE terms, so they are removed here
        // for these targets. createCursor applies a genre through the membership URI and either
        // rejects playlist filters or leaves them to getPlaylistItems.
        val targetFilters = when (target) {
            QueryTarget.Songs, QueryTarget.Artists, QueryTarget.Albums -> {
                // An inner list that held only genre or playlist filters becomes empty and is
                // removed by the next step, so no empty "()" group or dangling AND is emitted.
                filters.map { filterList ->
                    filterList.filterNot {
                        it is QueryFilter.GenreID || it is QueryFilter.GenreName || it is QueryFilter.PlaylistID
                    }
                }.filter { it.isNotEmpty() }
            }
            // createCursor has already checked that these lists hold only genre filters for
            // Genres, or only playlist filters for Playlists.
            QueryTarget.Genres, QueryTarget.Playlists -> {
                filters
            }
        }

        when (target) {
            QueryTarget.Genres -> {
                // The bare _ID term passes only rows whose id is non-zero and non-null in SQL, and
                // gives later filter groups a term to join with " AND ".
                selection.append(MediaStore.Audio.Genres._ID)
                if (targetFilters.isEmpty()) {
                    return Pair(selection.toString(), null)
                } else {
                    selection.append(" AND ")
                }
            }
            QueryTarget.Playlists -> {
                // On API 31+ only M3U files directly in Music/ are listed. getPlaylistUri uses the
                // same two conditions, so any id listed here can be resolved there.
                if (Build.VERSION.SDK_INT >= 31) {
                    // The argument order matches the placeholder order in the clause below: MIME
                    // type first, then relative path.
                    selectionArgsList.add("audio/x-mpegurl")
                    selection.append("${MediaStore.Audio.Playlists.MIME_TYPE} =? AND ${MediaStore.Audio.Playlists.RELATIVE_PATH} =?")
                    selectionArgsList.add("${Environment.DIRECTORY_MUSIC}/")
                }
                if (targetFilters.isEmpty()) {
                    return Pair(selection.toString(), selectionArgsList.toTypedArray())
                } else {
                    // Below API 31 the clause is still empty here, so the filter groups start it
                    // without a leading AND.
                    if (Build.VERSION.SDK_INT >= 31) {
                        selection.append(" AND ")
                    }
                }
            }
            else -> {
                // Songs, artists or albums with no LIKE-able filters left are queried with no
                // WHERE clause.
                if (targetFilters.isEmpty()) {
                    return Pair(null, null)
                }
            }
        }

        // Filters inside one inner list are OR-ed, the inner lists are AND-ed together
        targetFilters.forEachIndexed { outerIndex, andFilters ->
            andFilters.forEachIndexed { index, filter ->
                if (index == 0) {
                    // Opening each group with "(" keeps the OR terms of one inner list from
                    // binding with the AND between lists.
                    selection.append("(")
                }
                selection.append(filter.column)
                selection.append(" LIKE ?")
                if (index != andFilters.count() - 1) {
                    selection.append(" OR ")
                } else {
                    selection.append(")")
                }
                // Arguments are appended in the same order as their "?" placeholders, which the
                // resolver binds by position.
                selectionArgsList.add(filter.selectionArg)
            }
            if (outerIndex != targetFilters.count() - 1) {
                selection.append(" AND ")
            }
        }

        // Example: targetFilters [[f1, f2], [f3]] gives "(c1 LIKE ? OR c2 LIKE ?) AND (c3 LIKE ?)"
        // with arguments [a1, a2, a3], where cN and aN are each filter's column and selectionArg.
        return Pair(selection.toString(), selectionArgsList.toTypedArray())
    }

    /**
     * The caller owns the returned cursor. Returns null when a genre name has no match or the
     * resolver returns no cursor.
     */
    private fun createCursor(context: Context): Cursor? {
        val genreFilters = filters.flatten().filter { it is QueryFilter.GenreID || it is QueryFilter.GenreName }
        val playlistFilters = filters.flatten().filter { it is QueryFilter.PlaylistID }

        // Only one genre filter and one playlist filter are allowed across all lists, because a
        // membership URI carries a single id.
        if (genreFilters.count() > 1) {
            throw AssertionError("想定されている組み合わせではありません。\nTarget:${target}, Filter:${filters}")
        }

        if (playlistFilters.count() > 1) {
            throw AssertionError("想定されている組み合わせではありません。\nTarget:${target}, Filter:${filters}")
        }

        val uri = when (target) {
            QueryTarget.Albums, QueryTarget.Artists -> {
                // Artists and albums are read from audio rows, and playlist membership is not
                // reachable through that URI, so any playlist filter is refused.
                if (filters.flatten().filter { it is QueryFilter.PlaylistID }.isNotEmpty()) {
                    throw AssertionError("想定されている組み合わせではありません。\nTarget:${target}, Filter:${filters}")
                }

                // A genre filter swaps the source for that genre's member table. A genre name is
                // first resolved to an id, and an unknown name makes createCursor return null
                // instead of querying.
                if (genreFilters.isNotEmpty()) {
                    when (val filter = genreFilters.first()) {
                        is QueryFilter.GenreID -> MediaStore.Audio.Genres.Members.getContentUri("external", filter.rawValue)
                        is QueryFilter.GenreName -> MediaStore.Audio.Genres.Members.getContentUri("external", getGenreIDFromGenreName(context, filter.rawValue) ?: return null)
                        else -> throw AssertionError()
                    }
                } else {
                    MediaStoreAlias.audiosUri
                }
            }
            QueryTarget.Genres -> {
                // Genres accept only genre filters, which buildSelection then turns into LIKE
                // terms on the genres table.
                if (filters.flatten().filterNot { it is QueryFilter.GenreID || it is QueryFilter.GenreName }.isNotEmpty()) {
                    throw AssertionError("想定されている組み合わせではありません。\nTarget:${target}, Filter:${filters}")
                }
                MediaStoreAlias.genresUri
            }
            QueryTarget.Playlists -> {
                // Playlists accept only playlist-id filters.
                if (filters.flatten().filterNot { it is QueryFilter.PlaylistID }.isNotEmpty()) {
                    throw AssertionError("想定されている組み合わせではありません。\nTarget:${target}, Filter:${filters}")
                }

                // API 31+ reads file-based playlists through MediaStoreAlias.playlistsUri,
                // narrowed by buildSelection's MIME and path conditions. Older versions read the
                // legacy playlists table.
                if (Build.VERSION.SDK_INT >= 31) {
                    MediaStoreAlias.playlistsUri
                } else {
                    MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI
                }
            }
            QueryTarget.Songs -> {
                // filteredItems sends a lone playlist filter to getPlaylistItems first, so a
                // playlist filter reaching this branch is one mixed with other filters, and it is
                // rejected.
                if (playlistFilters.isNotEmpty()) {
                    throw AssertionError("想定されている組み合わせではありません。\nTarget:${target}, Filter:${filters}")
                }
                if (genreFilters.isNotEmpty()) {
                    when (val filter = genreFilters.first()) {
                        is QueryFilter.GenreID -> MediaStore.Audio.Genres.Members.getContentUri("external", filter.rawValue)
                        is QueryFilter.GenreName -> MediaStore.Audio.Genres.Members.getContentUri("external", getGenreIDFromGenreName(context, filter.rawValue) ?: return null)
                        else -> throw AssertionError()
                    }
                } else {
                    MediaStoreAlias.audiosUri
                }
            }
        }
        // For songs, artists and albums the genre part is already carried by the URI chosen above,
        // so buildSelection only adds the remaining LIKE groups.
        val selectionWithArgs = buildSelection()

        val projection: Array<String>
        val sortOrder: String
        when (target) {
            // filteredCollections reads these exact column names with getColumnIndexOrThrow, so
            // each projection here must stay in step with the reads there.
            QueryTarget.Artists -> {
                projection = arrayOf(
                    MediaStore.Audio.Media.ARTIST_ID,
                    MediaStore.Audio.Artists.ARTIST,
                )
                sortOrder = "${MediaStore.Audio.Artists.ARTIST} COLLATE NOCASE ASC"
            }
            // Album rows come from audio rows, one per song, so an album repeats once per track.
            // filteredCollections drops the repeats by album id.
            QueryTarget.Albums -> {
                projection = arrayOf(
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Albums.ALBUM,
                    MediaStore.Audio.Albums.ARTIST,
                )
                sortOrder = "${MediaStore.Audio.Albums.ALBUM} COLLATE NOCASE ASC"
            }
            QueryTarget.Genres -> {
                projection = arrayOf(
                    MediaStore.Audio.Genres._ID,
                    MediaStore.Audio.Genres.NAME,
                )
                sortOrder = "${MediaStore.Audio.Genres.NAME} COLLATE NOCASE ASC"
            }
            QueryTarget.Songs -> {
                // IS_DRM is requested only on API 30+. filteredItems makes the same version check
                // before reading it, since getColumnIndexOrThrow throws for a column missing from
                // the projection.
                projection = if (Build.VERSION.SDK_INT >= 30) {
                    arrayOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.IS_DRM,
                        MediaStore.Audio.Media.MIME_TYPE,
                    )
                } else {
                    arrayOf(
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM,
                        MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.MIME_TYPE,
                    )
                }
                sortOrder = "${MediaStore.Audio.Media.TITLE} COLLATE NOCASE ASC"
            }
            QueryTarget.Playlists -> {
                // The playlist name column is TITLE for file-based playlists on 31+ and NAME in
                // the legacy table. filteredCollections reads the matching one under the same
                // version check.
                if (Build.VERSION.SDK_INT >= 31) {
                    projection = arrayOf(
                        MediaStore.Audio.Playlists._ID,
                        MediaStore.Audio.Playlists.TITLE,
                    )
                    sortOrder = "${MediaStore.Audio.Playlists.TITLE} COLLATE NOCASE ASC"
                } else {
                    projection = arrayOf(
                        MediaStore.Audio.Playlists._ID,
                        MediaStore.Audio.Playlists.NAME,
                    )
                    sortOrder = "${MediaStore.Audio.Playlists.NAME} COLLATE NOCASE ASC"
                }
            }
        }
        // Both callers wrap the returned cursor in use, so it is closed even when reading a row
        // throws.
        return context.contentResolver.query(
            uri,
            projection,
            selectionWithArgs.first,
            selectionWithArgs.second,
            sortOrder
        )
    }

    /**
     * Matches the genre name exactly with "=", not LIKE, and returns the first matching id.
     * Returns null on no match, on a null cursor or on any exception.
     */
    private fun getGenreIDFromGenreName(context: Context, name: String): Long? {
        return try {
            val query = context.contentResolver.query(
                MediaStoreAlias.genresUri,
                arrayOf(MediaStore.Audio.Genres._ID),
                "${MediaStore.Audio.Genres._ID} AND ${MediaStore.Audio.Genres.NAME} =?",
                arrayOf(name),
                null
            )

            // A null cursor makes the whole expression null. Otherwise use closes the cursor after
            // the first row is read.
            query?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID))
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the songs of one playlist. Order comes from the M3U file on API 31+ and from a title
     * sort on older versions.
     */
    private fun getPlaylistItems(context: Context): List<MusicItem.SongItem> {
        getQueryTargetIsSongsAndFilterIsPlaylist()

        // filteredItems calls this only after checking that the single filter is a PlaylistID, so
        // first() is that filter.
        val playlistId = when (val filter = filters.flatten().first()) {
            is QueryFilter.PlaylistID -> filter.rawValue
            else -> throw AssertionError()
        }

        return if (Build.VERSION.SDK_INT >= 31) {
            // An id that is not an M3U file in Music/ gives no URI, and the result is an empty
            // list.
            val uri = getPlaylistUri(context, playlistId) ?: return emptyList()
            val pathList = m3uToPathList(context, uri)
            if (pathList.isEmpty()) {
                return emptyList()
            }
            getPlaylistItemsFromPaths(context, pathList)
        } else {
            getPlaylistItemsFromDeprecated(context, playlistId)
        }
    }

    /**
     * Legacy path: reads the members table of one playlist, sorted by title. AUDIO_ID is the id of
     * the song itself, not of the member row.
     */
    private fun getPlaylistItemsFromDeprecated(context: Context, playlistID: Long): List<MusicItem.SongItem> {
        val playListItems = mutableListOf<MusicItem.SongItem>()

        val uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistID)
        val projection = if (Build.VERSION.SDK_INT >= 30) {
            arrayOf(
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.IS_DRM,
                MediaStore.Audio.Media.MIME_TYPE,
            )
        } else {
            arrayOf(
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.MIME_TYPE,
            )
        }
        val sortOrder = "${MediaStore.Audio.Media.TITLE} COLLATE NOCASE ASC"
        try {
            context.contentResolver.query(
                uri,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        // AUDIO_ID, not the member row's _ID, is used so the item's URI below
                        // points at the audio file in the audio table.
                        val audioID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.AUDIO_ID))
                        // Below API 30 IS_DRM was not projected, so songs there are taken as not
                        // DRM-protected.
                        val isDrm = if (Build.VERSION.SDK_INT >= 30) {
                            (cursor.getIntOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_DRM)) ?: 0) != 0
                        } else {
                            false
                        }
                        // MIDI rows and DRM rows are still listed, but the last SongItem argument,
                        // computed from these two flags, is false for them.
                        val isMidi = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)) == "audio/midi"

                        // Null text columns become "" and a null album id becomes 0, so each
                        // SongItem gets non-null values.
                        playListItems.add(
                            MusicItem.SongItem(
                                audioID,
                                cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)) ?: "",
                                cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                                cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: "",
                                cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) ?: 0,
                                null,
                                ContentUris.withAppendedId(MediaStoreAlias.audiosUri, audioID),
                                !isDrm && !isMidi,
                            )
                        )
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Throwable) {
            // A failure part-way through keeps the songs already added, so the caller may get a
            // partial list.
            e.printStackTrace()
        }

        return playListItems
    }

    /**
     * Returns songs in the order of the given paths. A path matching several audio rows adds each
     * one, and an unmatched path adds nothing.
     */
    private fun getPlaylistItemsFromPaths(context: Context, playListItemsPath: List<String>): List<MusicItem.SongItem> {
        val playListItems = mutableListOf<MusicItem.SongItem>()

        val uri = MediaStoreAlias.audiosUri
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.IS_DRM,
            MediaStore.Audio.Media.MIME_TYPE,
        )
        // Runs one resolver query per path, so the cost grows with the length of the playlist.
        for (displayName in playListItemsPath) {
            val fileName: String
            val parentPath: String

            // Split the path into the file name and its relative directory (defaults to the music folder)
            if (displayName.contains("/")) {
                // Example: "Music/Rock/a.mp3" gives fileName "a.mp3" and parentPath "Music/Rock/".
                // The trailing slash is kept to match the "Music/" form used elsewhere here.
                fileName = displayName.substring(displayName.lastIndexOf("/") + 1)
                parentPath = displayName.substring(0, displayName.lastIndexOf("/") + 1)
            } else {
                fileName = displayName
                // A bare name only reaches here from an M3U line like "../a.mp3", which
                // m3uToPathList reduces to "a.mp3", so such names are looked up in Music/.
                parentPath = "${Environment.DIRECTORY_MUSIC}/"
            }
            try {
                context.contentResolver.query(
                    uri,
                    projection,
                    "${MediaStore.Audio.Media.DISPLAY_NAME} =? and ${MediaStore.Audio.Media.RELATIVE_PATH} =?",
                    arrayOf(fileName, parentPath),
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        do {
                            val audioID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                            val isDrm = (cursor.getIntOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_DRM)) ?: 0) != 0
                            val isMidi = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)) == "audio/midi"

                            playListItems.add(
                                MusicItem.SongItem(
                                    audioID,
                                    cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)) ?: "",
                                    cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                                    cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: "",
                                    cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) ?: 0,
                                    null,
                                    ContentUris.withAppendedId(uri, audioID),
                                    !isDrm && !isMidi,
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return playListItems
    }

    /**
     * Resolves a playlist id to its content URI only when that row is an M3U file directly in
     * Music/, using the same conditions buildSelection applies to the playlist listing.
     */
    private fun getPlaylistUri(context: Context, playlistID: Long): Uri? {
        val playlistsUri = MediaStoreAlias.playlistsUri
        val projection = arrayOf(MediaStore.Audio.Playlists._ID)
        val selection = "${MediaStore.Audio.Playlists.MIME_TYPE} =? AND ${MediaStore.Audio.Playlists.RELATIVE_PATH} =? AND ${MediaStore.Audio.Playlists._ID} =?"
        val selectionArgs = arrayOf("audio/x-mpegurl", "${Environment.DIRECTORY_MUSIC}/", playlistID.toString())

        return try {
            val query = context.contentResolver.query(
                playlistsUri,
                projection,
                selection,
                selectionArgs,
                null
            )

            query?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val rowID = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID))
                    // A null row id falls back to 0, so the URI then ends in 0.
                    ContentUris.withAppendedId(playlistsUri, rowID ?: 0)
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * True only when the target is Songs and the one filter in all lists is a PlaylistID. Example:
     * [[PlaylistID]] is true, while [[PlaylistID], [GenreID]] is false and is later rejected by
     * createCursor.
     */
    private fun getQueryTargetIsSongsAndFilterIsPlaylist(): Boolean {
        if (target != QueryTarget.Songs) return false
        val flatFilters = filters.flatten()
        if (flatFilters.count() != 1) return false
        return flatFilters.first() is QueryFilter.PlaylistID
    }

    /**
     * Turns an M3U playlist into paths relative to shared storage, in file order.
     */
    private fun m3uToPathList(context: Context, uri: Uri): List<String> {
        return try {
            // The whole file is read and split on "\n" or "\r\n". A missing or unreadable file gives an
            // empty list, and any line containing "http" anywhere is treated as remote and
            // dropped.
            context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { bufferedReader ->
                bufferedReader.readText()
            }?.split(Regex("\r?\n"))
                // Skip comment lines, remote entries and blank lines
                ?.filter { !it.startsWith("#") && !it.contains("http") && it.isNotEmpty() }
                ?.map {
                    // Example: "../../Music/Rock/a.mp3" has its last "../" at index 3, so the
                    // substring starts at index 6 and gives "Music/Rock/a.mp3". A line without
                    // "../", such as "Rock/a.mp3", becomes "Music/Rock/a.mp3".
                    if (it.startsWith("../")) {
                        it.substring(it.lastIndexOf("../") + "../".count())
                    } else {
                        "${Environment.DIRECTORY_MUSIC}/$it"
                    }
                }?.toMutableList() ?: emptyList()
        } catch (e: Throwable) {
            // Any read failure discards the whole playlist rather than returning the lines read so
            // far.
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * Lists artists, albums, genres or playlists for the current filters. Calling it with the
     * Songs target throws.
     */
    internal fun filteredCollections(context: Context): List<MusicItem> {
        if (target == QueryTarget.Songs) {
            throw AssertionError("Target must not be .songs")
        }

        val musicItems = mutableListOf<MusicItem>()

        // A null cursor, such as from an unknown genre name, gives an empty list.
        try {
            (createCursor(context) ?: return musicItems.distinct()).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        musicItems.add(when(target) {
                            QueryTarget.Artists -> {
                                MusicItem.ArtistItem(
                                    id = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)) ?: 0,
                                    name = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST)) ?: "",
                                )
                            }
                            QueryTarget.Albums -> {
                                val albumID = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) ?: 0
                                // Skips an album already added. This scans the list once per row,
                                // so work grows with the square of the row count.
                                if (musicItems.any { it is MusicItem.AlbumItem && it.id == albumID }) {
                                    // Inside a do-while, continue jumps to the moveToNext()
                                    // condition, so the loop advances without adding an item.
                                    continue
                                }

                                MusicItem.AlbumItem(
                                    id = albumID,
                                    title = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: "",
                                    artistName = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                                )
                            }
                            QueryTarget.Genres -> {
                                MusicItem.GenreItem(
                                    id = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID)) ?: 0,
                                    name = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME)) ?: "",
                                )
                            }
                            QueryTarget.Songs -> {
                                // Unreachable, because Songs is rejected on entry.
                                throw AssertionError()
                            }
                            QueryTarget.Playlists -> {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    MusicItem.PlaylistItem(
                                        id = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID)) ?: 0,
                                        name = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.TITLE)) ?: "",
                                    )
                                } else {
                                    MusicItem.PlaylistItem(
                                        id = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists._ID)) ?: 0,
                                        name = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.NAME)) ?: "",
                                    )
                                }
                            }
                        })
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: AssertionError) {
            // Rethrown so unsupported filter mixes reach the caller instead of being printed like
            // resolver failures.
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // distinct keeps the first of any items that compare equal, so repeated rows collapse when
        // the item type defines value equality.
        return musicItems.distinct()
    }

    /**
     * Lists songs for the current filters. Calling it with any other target throws.
     */
    internal fun filteredItems(context: Context): List<MusicItem.SongItem> {
        val musicItems = mutableListOf<MusicItem.SongItem>()

        if (target != QueryTarget.Songs) {
            throw AssertionError("Target must be .songs")
        }

        // This check must come before createCursor, because a Songs query carrying a playlist
        // filter throws there.
        if (getQueryTargetIsSongsAndFilterIsPlaylist()) {
            return getPlaylistItems(context)
        }

        try {
            (createCursor(context) ?: return musicItems).use { cursor ->
                if (cursor.moveToFirst()) {
                    // Each audio row becomes one SongItem, whose URI is the audio table URI with
                    // the row id appended.
                    do {
                        val audioID = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                        // Same version rule as the projection in createCursor: IS_DRM is read only
                        // where it was requested.
                        val isDrm = if (Build.VERSION.SDK_INT >= 30) {
                            (cursor.getIntOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_DRM)) ?: 0) != 0
                        } else {
                            false
                        }
                        val isMidi = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)) == "audio/midi"

                        musicItems.add(
                            MusicItem.SongItem(
                                audioID,
                                cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)) ?: "",
                                cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) ?: "",
                                cursor.getStringOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)) ?: "",
                                cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) ?: 0,
                                null,
                                ContentUris.withAppendedId(MediaStoreAlias.audiosUri, audioID),
                                !isDrm && !isMidi,
                            )
                        )
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            // Resolver or read errors are printed, and the songs gathered so far are returned.
            e.printStackTrace()
        }

        return musicItems
    }

    /**
     * Returns the album id of the artist's songs that sorts first by album title. The artist name
     * must match exactly. A null album id gives 0, and no row, a null cursor or an exception gives
     * -1.
     */
    internal fun getFirstAlbumIdOfArtist(context: Context, artistName: String): Long {
        return try {
            context.contentResolver.query(
                MediaStoreAlias.audiosUri,
                arrayOf(MediaStore.Audio.Media.ALBUM_ID),
                "${MediaStore.Audio.Media.ARTIST}=?",
                arrayOf(artistName),
                "${MediaStore.Audio.Media.ALBUM} COLLATE NOCASE ASC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) ?: 0L
                } else {
                    -1L
                }
            } ?: -1L
        } catch (e: Throwable) {
            e.printStackTrace()
            -1L
        }
    }

    /**
     * Returns the album id of the genre's member that sorts first by album title. IS_MUSIC != 0
     * leaves out members not flagged as music. Uses the same 0 and -1 results as the artist
     * variant.
     */
    internal fun getFirstAlbumIdOfGenre(context: Context, genreID: Long): Long {
        return try {
            context.contentResolver.query(
                MediaStore.Audio.Genres.Members.getContentUri("external", genreID),
                arrayOf(MediaStore.Audio.Genres.Members.ALBUM_ID),
                "${MediaStore.Audio.Genres.Members.IS_MUSIC} != 0",
                null,
                "${MediaStore.Audio.Genres.Members.ALBUM} COLLATE NOCASE ASC"
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.Members.ALBUM_ID)) ?: 0L
                } else {
                    -1L
                }
            } ?: -1L
        } catch (e: Throwable) {
            e.printStackTrace()
            -1L
        }
    }

    /**
     * Returns the album id of a playlist's first song, or -1 when the playlist, its first path or
     * a matching song cannot be found. On older versions no sort order is given, so "first" is
     * whatever row the provider returns first.
     */
    internal fun getFirstAlbumIdOfPlaylist(context: Context, playlistID: Long): Long {
        var fileName: String
        var parentPath: String
        val uri: Uri
        val projection: Array<String>
        val selection: String?
        val selectionArgs: Array<String>?

        if (Build.VERSION.SDK_INT >= 31) {
            uri = MediaStoreAlias.audiosUri
            projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID)
            selection = "${MediaStore.Audio.Media.DISPLAY_NAME} =? and ${MediaStore.Audio.Media.RELATIVE_PATH} =?"

            val playlistUri = getPlaylistUri(context, playlistID) ?: return -1
            // Only the first path in file order is used. An empty or unreadable playlist returns
            // -1 before any audio query runs.
            val firstSongPath = m3uToPathList(context, playlistUri).firstOrNull() ?: return -1
            fileName = firstSongPath
            // This default applies only when the path has no slash, which happens for an M3U line
            // like "../a.mp3".
            parentPath = "${Environment.DIRECTORY_MUSIC}/"

            if (firstSongPath.contains("/")) {
                // Same split as in getPlaylistItemsFromPaths: "Music/Rock/a.mp3" gives "a.mp3" and
                // "Music/Rock/".
                fileName = firstSongPath.substring(firstSongPath.lastIndexOf("/") + 1)
                parentPath = firstSongPath.substring(0, firstSongPath.lastIndexOf("/") + 1)
            }
            selectionArgs = arrayOf(fileName, parentPath)
        } else {
            // Legacy playlists keep their members in a table, so no file lookup or selection is
            // needed.
            uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistID)
            projection = arrayOf(MediaStore.Audio.Playlists.Members.ALBUM_ID)
            selection = null
            selectionArgs = null
        }

        return try {
            context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getLongOrNull(cursor.getColumnIndexOrThrow(MediaStore.Audio.Playlists.Members.ALBUM_ID)) ?: 0L
                } else {
                    -1L
                }
            } ?: -1L
        } catch (e: Throwable) {
            e.printStackTrace()
            -1L
        }
    }
}
