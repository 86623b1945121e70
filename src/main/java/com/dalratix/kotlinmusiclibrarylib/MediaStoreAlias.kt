/*
 * Gathers MediaStore column names and external content URIs in one object so query code can refer
 * to them by constant. Some entries reuse the platform's constants and others are literal column
 * names.
 */
package com.dalratix.kotlinmusiclibrarylib

import android.net.Uri
import android.provider.MediaStore

object MediaStoreAlias {
    const val artistID = "artist_id"
    const val artistName = "artist"
    const val albumID = "album_id"
    const val albumTitle = "album"
    const val songID = MediaStore.Audio.Media._ID
    const val songTitle = "title"
    private const val _genreID = "genre_id"
    private const val _genreName = "genre"
    const val genreID = MediaStore.Audio.Genres._ID
    const val genreName = MediaStore.Audio.Genres.NAME
    const val IS_DRM: String = "is_drm"
    const val playListID = MediaStore.Files.FileColumns._ID
    const val playlistName: String = "title"
    const val mimeType = MediaStore.Files.FileColumns.MIME_TYPE

    val audiosUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val genresUri: Uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
    /**
     * Playlists are read through the generic external files table, not an audio-specific URI.
     */
    val playlistsUri: Uri = MediaStore.Files.getContentUri("external")
}
