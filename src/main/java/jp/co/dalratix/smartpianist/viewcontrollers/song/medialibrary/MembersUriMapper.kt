/*
 * Maps a playlist ID to the MediaStore external-volume members URI; a non-numeric ID makes toLong
 * throw NumberFormatException.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.net.Uri
import android.provider.MediaStore

internal object MembersUriMapper : Function1<String, Uri> {

    override fun invoke(playlistID: String): Uri {
        return MediaStore.Audio.Playlists.Members.getContentUri("external", playlistID.toLong())
    }
}
