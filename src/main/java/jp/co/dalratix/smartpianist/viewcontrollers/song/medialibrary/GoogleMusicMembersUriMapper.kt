/*
 * Maps a playlist ID to the members content URI of that playlist under a fixed music provider
 * path.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.net.Uri

internal object GoogleMusicMembersUriMapper : Function1<String, Uri> {

    override fun invoke(playlistID: String): Uri {
        return Uri.parse("content://com.google.android.music.MusicContent/playlists/$playlistID/members")
    }
}
