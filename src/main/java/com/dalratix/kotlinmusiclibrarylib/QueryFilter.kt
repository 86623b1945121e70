/*
 * Describes one condition on the media store, where column names the MediaStore column a variant
 * is tested against and selectionArg gives the value to test it with. ID variants always compare
 * by equality, while text variants carry their own ComparisonType, which decides whether the value
 * is wrapped in wildcards.
 */
package com.dalratix.kotlinmusiclibrarylib

import android.provider.MediaStore

/*  ---------------------------------------------------------------------------------------------
    defined a sealed class QueryFilter to have a ranged of type of query
    --------------------------------------------------------------------------------------------
 */
sealed class QueryFilter {

    /**
     * ID variants hold a numeric key and have no ComparisonType of their own.
     */
    data class SongID(val rawValue: Long): QueryFilter()
    data class AlbumID(val rawValue: Long): QueryFilter()
    data class ArtistID(val rawValue: Long): QueryFilter()
    data class GenreID(val rawValue: Long): QueryFilter()
    data class PlaylistID(val rawValue: Long): QueryFilter()
    data class SongTitle(val rawValue: String, val type: ComparisonType): QueryFilter()
    data class AlbumTitle(val rawValue: String, val type: ComparisonType): QueryFilter()
    data class ArtistName(val rawValue: String, val type: ComparisonType): QueryFilter()
    data class GenreName(val rawValue: String, val type: ComparisonType): QueryFilter()

    /**
     * The when has no else branch, so a new variant must be given a branch here before the code
     * compiles.
     */
    private fun getComparisonType(): ComparisonType{
        return when(this){
            is SongID -> ComparisonType.EqualTo
            is AlbumID -> ComparisonType.EqualTo
            is ArtistID -> ComparisonType.EqualTo
            is GenreID -> ComparisonType.EqualTo
            is PlaylistID -> ComparisonType.EqualTo
            is SongTitle -> type
            is AlbumTitle -> type
            is ArtistName -> type
            is GenreName -> type
        }
    }

    /**
     * IDs become decimal text, e.g. SongID(42) gives "42", so every variant yields a String.
     */
    private fun getRawValueString(): String{
        return when(this){
            is SongID -> rawValue.toString()
            is AlbumID -> rawValue.toString()
            is ArtistID -> rawValue.toString()
            is GenreID -> rawValue.toString()
            is PlaylistID -> rawValue.toString()
            is SongTitle -> rawValue
            is AlbumTitle -> rawValue
            is ArtistName -> rawValue
            is GenreName -> rawValue
        }
    }

    /**
     * For example, ArtistName maps to MediaStore.Audio.Media.ARTIST and AlbumID maps to
     * MediaStore.Audio.Media.ALBUM_ID.
     */
    internal val column: String get() {
        return when(this){
            is SongID -> MediaStore.MediaColumns._ID
            is AlbumID -> MediaStore.Audio.Media.ALBUM_ID
            is ArtistID -> MediaStore.Audio.Media.ARTIST_ID
            is GenreID -> MediaStore.Audio.Genres._ID
            is PlaylistID -> MediaStore.Audio.Playlists._ID
            is SongTitle -> MediaStore.Audio.Media.TITLE
            is AlbumTitle -> MediaStore.Audio.Media.ALBUM
            is ArtistName -> MediaStore.Audio.Media.ARTIST
            is GenreName -> MediaStore.Audio.Genres.NAME
        }
    }
    /**
     * For example, ArtistName("Bea", Contains) gives "%Bea%", whose wildcards match any
     * surrounding text under SQL LIKE, while EqualTo passes the raw text unchanged.
     */
    internal val selectionArg: String get() {
        return when(this.getComparisonType()){
            ComparisonType.EqualTo -> this.getRawValueString()
            ComparisonType.Contains -> "%${this.getRawValueString()}%"

        }
    }
}
