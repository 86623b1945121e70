/*
 * Loads music tracks from MediaStore's external audio table through a ContentProviderClient and
 * keeps only rows that have a title, artist and album. It wraps them in a song-category
 * MRMediaAdapter with no selection listener. The adapter is stored on the fragment, and
 * SetSongsAdapterAction is then posted through CommonUtility.runOnUiThread to attach it to the
 * RecyclerView.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.database.Cursor
import android.os.RemoteException
import android.provider.MediaStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * Queries songs from the Android library and creates an adapter from the dataset.
 * The songs will be organized by the song title value.
 */
internal class LoadSongsAction(private val fragment: MRMediaListFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.activity == null) return

        var cursor: Cursor? = null
        // Can be null. The safe call below then leaves cursor null, and the method returns early.
        val client = fragment.activity!!.applicationContext.contentResolver
                .acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        val adapterData = ArrayList<MusicInfo>()

        try {
            // Keeps only rows whose IS_MUSIC flag is non-zero and sorts them by title ignoring
            // case.
            cursor = client?.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    MediaStore.MediaColumns.TITLE,
                    MediaStore.Audio.AudioColumns.ARTIST,
                    MediaStore.Audio.AudioColumns.ALBUM,
                    MediaStore.Audio.AudioColumns._ID,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME

            ), MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0", null,
                    MediaStore.MediaColumns.TITLE + " COLLATE NOCASE ASC")
            // The finally block still runs on this return, but no adapter is built and nothing is
            // posted.
            if (cursor == null) return
            if (cursor.moveToFirst()) {
                val colNameTitle = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE)
                val colNameArtist = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)
                val colNameAlbum = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM)
                val colIdId = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)
                val colNameAlbumId = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)
                val colNameDisplayName = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME)

                if (cursor.count != 0) {
                    do {
                        val music = MusicInfo()
                        music.songName = cursor.getString(colNameTitle)
                        music.artistName = cursor.getString(colNameArtist)
                        music.albumName = cursor.getString(colNameAlbum)
                        music.songID = cursor.getString(colIdId)
                        // The album ID is read as a long, while the other columns are read as
                        // strings.
                        music.albumID = cursor.getLong(colNameAlbumId)
                        music.displayName = cursor.getString(colNameDisplayName)

                        // A track missing any of the three is dropped, for example one with an
                        // empty artist. The display name is not checked.
                        if (!music.songName.isNullOrEmpty() && !music.artistName.isNullOrEmpty() && !music.albumName.isNullOrEmpty()) {
                            adapterData.add(music)
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: SecurityException) {
            // After a SecurityException or RemoteException, the rows read so far are kept. An
            // adapter is still built from them, and it may be empty.
            e.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        } finally {
            // The cursor and client are closed on every path, including the early return inside
            // the try block.
            cursor?.close()
            client?.close()
        }

        // Skipped if the fragment detached while the query was running.
        if (fragment.activity != null) {
            val adapter = MRMediaAdapter(
                    context = fragment.activity!!,
                    musicInfos = adapterData,
                    inSectionMode = MRMediaAdapter.SectionMode.A_HEADER_MODE,
                    categoryType = MRMediaAdapter.CategoryType.song,
                    recyclerView = fragment.binding.recyclerView,
                    listener = null
            )
            fragment.adapter = adapter

            CommonUtility.runOnUiThread(SetSongsAdapterAction(
                    fragment = fragment,
                    adapter = adapter
            ))
        }
    }

}
