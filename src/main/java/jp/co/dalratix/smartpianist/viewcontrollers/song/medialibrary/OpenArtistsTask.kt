/*
 * Queries MediaStore artists sorted case-insensitively by name and gives each row an album ID from
 * MediaLibraryReader. It builds an artist MRMediaAdapter whose taps go to
 * ArtistArrayAdapterListener. The cursor and client are closed in finally, and the adapter is
 * stored on the fragment and attached through ArtistsAdapterSetter on CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.database.Cursor
import android.os.RemoteException
import android.provider.MediaStore
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary.MediaLibraryReader
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class OpenArtistsTask(private val fragment: MRMediaListFragment) : () -> Unit {
    override fun invoke() {
        // With no activity there is no resolver, so nothing is queried or built.
        if (fragment.activity == null) {
            return
        }

        val returnedValue = arrayListOf<MusicInfo>()

        val localContentResolver = fragment.activity!!.applicationContext.contentResolver

        val client = localContentResolver.acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)

        var cur: Cursor? = null
        try {
            cur = client?.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Artists.ARTIST, MediaStore.Audio.Artists._ID), null, null, "${MediaStore.Audio.Artists.ARTIST} COLLATE NOCASE ASC")
            if (cur == null) {
                // the client is closed in the finally block
                return
            }

            val total = cur.moveToFirst()
            if (total && cur.count != 0) {
                do {
                    val musicInfo = MusicInfo()
                    musicInfo.artistName = cur.getString(cur.getColumnIndex(MediaStore.Audio.Artists.ARTIST))
                    musicInfo.artistID = cur.getLong(cur.getColumnIndex(MediaStore.Audio.Artists._ID))
                    // The album lookup runs for every row, including rows that the empty-name
                    // check below drops, and it uses the application context rather than the
                    // fragment's.
                    musicInfo.albumID = MediaLibraryReader.getAlbumIdForArtist(SmartPianistApplication.getInstance().applicationContext, musicInfo.artistName)
                    // Unlike the album list, artist rows are not de-duplicated; only null or empty
                    // names are dropped.
                    if (!musicInfo.artistName.isNullOrEmpty()) {
                        returnedValue.add(musicInfo)
                    }
                } while (cur.moveToNext())
            }

        } catch (se: SecurityException) {
            // After a caught exception, the rows read so far still reach the adapter.
            se.printStackTrace()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        finally {
            cur?.close()
            client?.close()
        }

        // This is checked again because the activity may be gone once the query finishes.
        if (fragment.activity != null) {
            val adapter = MRMediaAdapter(fragment.activity!!, returnedValue, MRMediaAdapter.SectionMode.A_HEADER_MODE, MRMediaAdapter.CategoryType.artist, fragment.binding.recyclerView, ArtistArrayAdapterListener(fragment))
            fragment.adapter = adapter
            CommonUtility.runOnUiThread(ArtistsAdapterSetter(fragment, adapter))
        }

    }

}
