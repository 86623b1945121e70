/*
 * Loads the songs of one playlist and hands them to the fragment's list. It looks up the playlist
 * source by name and reads song IDs from the source's members URI in the source's sort order. It
 * then queries the external audio table once per ID for title, artist, album, album ID and display
 * name. The result, possibly empty, becomes a song-of-playlist adapter that is stored on the
 * fragment and installed on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.content.ContentResolver
import android.database.Cursor
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * Load song list in playlist
 */
internal class SongsInPlaylistLoader(
        private val fragment: MRMediaListFragment,
        private val sourceName: String,
        private val playlistID: String
) : Function0<Unit> {

    override fun invoke() {
        // Returns without touching the fragment when it is detached, the source name is unknown,
        // or no resolver is available.
        val activity = fragment.activity ?: return
        val source = fragment.playlistSources[sourceName] ?: return
        val contentResolver = activity.applicationContext.contentResolver ?: return
        val songIdKey = source.songIdKey
        val sortKey = source.songOrderKey
        val uri = source.memberUri(playlistID)

        var cursor: Cursor? = null
        val list: ArrayList<MusicInfo>
        var item: MusicInfo?
        list = ArrayList()
        try {
            cursor = contentResolver.query(
                    uri,
                    arrayOf(songIdKey),
                    null,
                    null,
                    sortKey) ?: return

            // An empty member cursor skips the loop, so an empty adapter is still installed.
            if (cursor.moveToFirst() && cursor.count != 0) {
                do {
                    val songID = cursor.getLong(cursor.getColumnIndex(songIdKey))
                    // Rows not flagged as music are excluded, and the ID is bound as a string
                    // selection argument.
                    val selection = "${MediaStore.Audio.Media._ID} = ? and ${MediaStore.Audio.Media.IS_MUSIC} != 0"

                    // A null song cursor skips the member via continue, which still evaluates
                    // moveToNext in the do-while condition.
                    val cursorSong = contentResolver.query(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            arrayOf(MediaStore.Audio.Media.TITLE,
                                    MediaStore.Audio.Media.ARTIST,
                                    MediaStore.Audio.Media.ALBUM,
                                    MediaStore.Audio.Media.ALBUM_ID,
                                    MediaStore.Audio.Media.DISPLAY_NAME),
                            selection,
                            arrayOf(songID.toString()),
                            null) ?: continue
                    try {
                        item = MusicInfo()
                        // A member with no matching music row is skipped.
                        if (cursorSong.moveToFirst() && cursorSong.count != 0) {
                            item.songName = cursorSong.getString(cursorSong.getColumnIndex(MediaStore.Audio.Media.TITLE))
                            item.artistName = cursorSong.getString(cursorSong.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                            item.albumName = cursorSong.getString(cursorSong.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                            item.songID = songID.toString()
                            item.albumID = cursorSong.getLong(cursorSong.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                            item.displayName = cursorSong.getString(cursorSong.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                            // For example, a track with an empty artist string is discarded even
                            // though it matched the query.
                            if (item.songName.isNullOrEmpty() || item.artistName.isNullOrEmpty() || item.albumName.isNullOrEmpty()) {
                                item = null
                            }
                        } else {
                            item = null
                        }
                        item?.let { list.add(it) }
                    } finally {
                        cursorSong.close()
                    }
                } while (cursor.moveToNext())
            }
        } catch (ignore: SecurityException) {
            // No permission to read the media store: notify and show what was loaded so far
            CommonUtility.runOnUiThread(FragmentUiUpdate(fragment))
        } finally {
            // Runs on every exit, including the early return when the member query gives null, in
            // which case cursor is still null.
            cursor?.close()
        }

        // Activity is read again because the fragment may have detached during the queries; after
        // a SecurityException this still runs with the partial list.
        fragment.activity?.let { activity1 ->
            val adapter = MRMediaAdapter(activity1, list, MRMediaAdapter.SectionMode.N_HEADER_MODE, MRMediaAdapter.CategoryType.song_of_playlist, fragment.binding.recyclerView, null)
            // The fragment field is set on the calling thread, before the UI-thread action
            // installs the adapter.
            fragment.adapter = adapter
            CommonUtility.runOnUiThread(SetPlaylistSongsAdapterAction(fragment, adapter))
        }
    }
}
