/*
 * Queries MediaStore genres sorted case-insensitively by name and keeps only the genres for which
 * MediaLibraryReader finds an album ID. The remaining MusicInfo entries feed an MRMediaAdapter in
 * N_HEADER_MODE, unlike the A_HEADER_MODE of the album and artist lists, with
 * GenreArrayAdapterListener for taps. The adapter is stored on the fragment and attached through
 * GenresAdapterSetter.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.database.Cursor
import android.os.RemoteException
import android.provider.BaseColumns
import android.provider.MediaStore
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class OpenGenresTask(private val fragment: MRMediaListFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.activity == null) {
            return
        }

        val returnedValue = arrayListOf<MusicInfo>()

        val localContentResolver = fragment.activity!!.applicationContext.contentResolver

        val client = localContentResolver.acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

        var cur: Cursor? = null
        try {
            cur = client?.query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Genres.NAME, MediaStore.Audio.Genres._ID), BaseColumns._ID, null, "${MediaStore.Audio.Genres.NAME} COLLATE NOCASE ASC")
            if (cur == null) {
                // the client is closed in the finally block
                return
            }

            val total = cur.moveToFirst()

            if (total && cur.count != 0) {
                do {
                    val musicInfo = MusicInfo()
                    musicInfo.genreName = cur.getString(cur.getColumnIndex(MediaStore.Audio.Genres.NAME))
                    // The genre ID is kept as a string, which is the form
                    // GenreArrayAdapterListener puts into its Bundle.
                    musicInfo.genreID = cur.getString(cur.getColumnIndex(MediaStore.Audio.Genres._ID))
                    musicInfo.albumID = MediaLibraryReader.getAlbumIdForGenre(fragment.context!!, musicInfo.genreID)
                    // A genre is listed only if its name is non-empty and its album ID is not -1,
                    // so a genre whose lookup returns -1 is left out.
                    if (!musicInfo.genreName.isNullOrEmpty() && musicInfo.albumID != -1L) {
                        returnedValue.add(musicInfo)
                    }
                } while (cur.moveToNext())
            }
        } catch (se: SecurityException) {
            se.printStackTrace()
        } catch (e: RemoteException) {
            // After a caught exception, the rows read so far remain and the adapter is still
            // built.
            e.printStackTrace()
        } finally {
            cur?.close()
            client?.close()
        }

        if (fragment.activity != null) {
            val adapter = MRMediaAdapter(fragment.activity!!, returnedValue, MRMediaAdapter.SectionMode.N_HEADER_MODE, MRMediaAdapter.CategoryType.genre, fragment.binding.recyclerView, GenreArrayAdapterListener(fragment))
            fragment.adapter = adapter
            CommonUtility.runOnUiThread(GenresAdapterSetter(fragment, adapter))
        }

    }
}
