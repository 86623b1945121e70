/*
 * Queries MediaStore albums sorted case-insensitively by album name and turns the usable rows into
 * MusicInfo entries for an album list. Rows are filtered and de-duplicated, and the cursor and
 * client are closed in finally. An MRMediaAdapter with AlbumsListener is then stored on the
 * fragment and attached through AlbumsAdapterSetter on CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.database.Cursor
import android.os.RemoteException
import android.provider.MediaStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class OpenAlbumsTask(private val fragment: MRMediaListFragment) : () -> Unit {
    override fun invoke() {
        // Without an activity there is no content resolver to query, so the task does nothing.
        if (fragment.activity == null) {
            return
        }
        val returnedValue = arrayListOf<MusicInfo>()

        val localContentResolver = fragment.activity!!.applicationContext.contentResolver

        val client = localContentResolver.acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

        var cur: Cursor? = null
        try {
            cur = client?.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums._ID), null, null, "${MediaStore.Audio.Albums.ALBUM} COLLATE NOCASE ASC")
            if (cur == null) {
                // the client is closed in the finally block
                return
            }

            val total = cur.moveToFirst()
            // An empty result leaves the list empty, and an adapter with no rows is still built
            // below.
            if (total && cur.count != 0) {
                do {
                    val musicInfo = MusicInfo()
                    musicInfo.artistName = cur.getString(cur.getColumnIndex(MediaStore.Audio.Albums.ARTIST))
                    musicInfo.albumName = cur.getString(cur.getColumnIndex(MediaStore.Audio.Albums.ALBUM))

                    var valid = true
                    // Rows whose artist or album name is null or empty are read but never added.
                    if (musicInfo.artistName.isNullOrEmpty() || musicInfo.albumName.isNullOrEmpty()) {
                        valid = false
                    }

                    // skip albums already listed with the same artist
                    var contain = false
                    for (info in returnedValue) {
                        // Only rows already kept are compared, so two rows with album "A" by
                        // artist "X" give one entry, while album "A" by artist "Y" stays as a
                        // separate entry.
                        if (info.albumName.equals(musicInfo.albumName) && info.artistName.equals(musicInfo.artistName)) {
                            contain = true
                        }
                    }

                    if (valid && contain.not()) {
                        musicInfo.albumID = cur.getLong(cur.getColumnIndex(MediaStore.Audio.Albums._ID))
                        returnedValue.add(musicInfo)
                    }

                } while (cur.moveToNext())
            }
        } catch (se: SecurityException) {
            // After a caught exception, the rows read so far still go into the adapter below.
            se.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        finally {
            cur?.close()
            client?.close()
        }

        // The activity is checked again because the fragment may lose it while the query runs.
        if (fragment.activity != null) {
            val adapter = MRMediaAdapter(fragment.activity!!, returnedValue, MRMediaAdapter.SectionMode.A_HEADER_MODE, MRMediaAdapter.CategoryType.album, fragment.binding.recyclerView, AlbumsListener(fragment))
            fragment.adapter = adapter
            CommonUtility.runOnUiThread(AlbumsAdapterSetter(fragment, adapter))
        }
    }
}
