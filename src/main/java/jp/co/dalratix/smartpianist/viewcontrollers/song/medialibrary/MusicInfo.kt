/*
 * Holds one media-library entry's IDs, names, artwork and playlist keys as mutable fields, so any
 * subset can be filled. Unset text fields stay null, the two numeric IDs default to -1, and
 * initial defaults to the zero character.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.graphics.drawable.Drawable

data class MusicInfo(
        var songID:String? = null,
        var genreID:String? = null,
        var playlistID:String? = null,
        var artistID:Long = (-1).toLong(),
        var albumID:Long = (-1).toLong(),
        var initial:Char= 0.toChar(),
        var songName:String? = null,
        var artistName:String? = null,
        var albumName:String? = null,
        var genreName:String? = null,
        var playlistName:String? = null,

        var displayName:String? = null,
        var artwork: Drawable? = null,
        var hasProtectedAsset: Boolean= false,
        var playlistSourceID:String? = null,
        var playlistBundleKey:String? = null
)
