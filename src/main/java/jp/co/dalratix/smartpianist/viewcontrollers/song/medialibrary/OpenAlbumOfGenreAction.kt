/*
 * Lists the distinct albums of the songs in one genre and shows them in the list fragment. It
 * queries the genre's member audio through a ContentProviderClient, sorted by album name without
 * regard to case, keeps the first row for each album name and skips empty names. It then builds an
 * MRMediaAdapter with GenreAlbumArrayListener. The adapter is stored on the fragment at once and
 * attached to the RecyclerView through OpenAlbumOfGenreBindAction on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.content.ContentResolver
import android.database.Cursor
import android.os.RemoteException
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class OpenAlbumOfGenreAction(
    private val mFragment: MRMediaListFragment,
    private val mGenreId: String
) : () -> Unit {
    override fun invoke() {
        // Without an activity there is no resolver to query, so nothing is done.
        if (null == mFragment.getActivity()) {
            return
        }
        val w_metaList = ArrayList<MusicInfo>()
        val resolver: ContentResolver = mFragment.getActivity()!!.getApplicationContext()
            .getContentResolver()
        // The client is closed on every path below: null cursor, caught error, rethrown error or
        // normal end.
        val w_client =
            resolver.acquireContentProviderClient(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        var w_cursor: Cursor? = null
        try {
            // A genre id that is not a number makes toLong throw inside the try, so the Throwable
            // branch closes the resources and rethrows.
            w_cursor = w_client?.query(
                MediaStore.Audio.Genres.Members.getContentUri(
                    "external",
                    mGenreId.toLong()
                ),
                arrayOf<String?>(MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID),
                null,
                null,
                "album COLLATE NOCASE ASC"
            )
            if (null == w_cursor) {
                w_client?.close()
                return
            }
            if (w_cursor.moveToFirst() && w_cursor.getCount() != 0) {
                do {
                    val w_metaInfo = MusicInfo()
                    val w_album = w_cursor.getString(
                        w_cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                    )
                    w_metaInfo.albumName = (w_album)
                    // A null album name is treated as empty; empty names are skipped.
                    val w_albumName = w_metaInfo.albumName ?: ""

                    if (w_albumName.isEmpty()) {
                        continue
                    }

                    var w_isHit = false

                    for (w_meta in w_metaList) {
                        // Uses the same rule as the artist list: names are compared
                        // case-sensitively, and the first occurrence is kept with its album id.
                        if (w_meta.albumName.equals(w_metaInfo.albumName)) {
                            w_isHit = true
                            break
                        }
                    }

                    if (false == w_isHit) {
                        w_metaInfo.albumID = (
                            w_cursor.getLong(w_cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                        )
                        w_metaList.add(w_metaInfo)
                    }
                } while (w_cursor.moveToNext())
            }
            w_cursor.close()
        } catch (e: SecurityException) {
            // A permission or provider failure is logged and not rethrown. Execution then goes on
            // with the albums gathered so far, which may be none.
            e.printStackTrace()
            w_cursor?.close()
        } catch (e: RemoteException) {
            e.printStackTrace()
            w_cursor?.close()
        } catch (e: Throwable) {
            // release both resources before passing the failure on
            w_cursor?.close()
            w_client?.close()
            throw e
        }
        w_client?.close()
        // Checked again because the fragment may have lost its activity while the query ran.
        var w_context: FragmentActivity? = null
        if (null != mFragment.getActivity()) {
            w_context =
                mFragment.getActivity()
        }
        if (null != w_context) {
            // The genre id is passed as the listener's second value, so it becomes the second
            // entry of the list the listener sends on.
            val w_adapter: MRMediaAdapter =
                MRMediaAdapter(
                    w_context,
                    w_metaList,
                    MRMediaAdapter.SectionMode.N_HEADER_MODE,
                    MRMediaAdapter.CategoryType.album,
                    mFragment.binding.recyclerView,
                    GenreAlbumArrayListener(mGenreId, mFragment)
                )
            mFragment.adapter = w_adapter
            CommonUtility.runOnUiThread(
                OpenAlbumOfGenreBindAction(
                    mFragment,
                    w_adapter
                )
            )
        }
    }
}
