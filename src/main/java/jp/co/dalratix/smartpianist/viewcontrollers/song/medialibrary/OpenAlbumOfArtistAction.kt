/*
 * Lists the distinct albums of one artist from MediaStore, sorted by album name without regard to
 * case, and shows them in the list fragment. Cursor rows become MusicInfo entries, and empty or
 * repeated names are dropped. The result is wrapped in an MRMediaAdapter whose listener is
 * ArtistAlbumArrayListener. The adapter is stored on the fragment at once, while attaching it to
 * the RecyclerView is posted through CommonUtility.runOnUiThread via OpenAlbumOfArtistBindAction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class OpenAlbumOfArtistAction(
    private val mAuthorName: String,
    private val mAuthorId: Long,
    private val mFragment: MRMediaListFragment
) : () -> Unit {
    override fun invoke() {
        val w_where = arrayOf<String?>(mAuthorName)
        val w_metaList = ArrayList<MusicInfo>()
        var w_albumIDItem = MediaStore.Audio.Albums._ID
        // From API 29 the album id is read from the ALBUM_ID column; earlier versions use _ID.
        if (Build.VERSION.SDK_INT >= 29) {
            w_albumIDItem = MediaStore.Audio.Albums.ALBUM_ID
        }
        val contentResolver = SmartPianistApplication.getInstance().getApplicationContext()
            .getContentResolver()

        val w_uri = MediaStore.Audio.Artists.Albums.getContentUri(
            "external",
            mAuthorId
        )
        val w_info = arrayOf<String?>(
            w_albumIDItem,
            MediaStore.Audio.Albums.ALBUM
        )
        val w_artistItem: String = MediaStore.Audio.Artists.Albums.ARTIST
        // Rows are filtered by artist name as well as by the artist id in the URI. A null cursor
        // ends the action and leaves the fragment as it was.
        val w_cursor: Cursor =
            contentResolver.query(w_uri, w_info, w_artistItem + "=?", w_where, "album COLLATE NOCASE ASC")
                ?: return
        if (w_cursor.moveToFirst() && w_cursor.getCount() != 0) {
            do {
                val w_metaInfo = MusicInfo()
                val w_albumName = w_cursor.getString(
                    w_cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM)
                )
                w_metaInfo.albumName = (w_albumName)
                if (null == w_metaInfo.albumName || w_metaInfo.albumName!!
                        .isEmpty()
                ) {
                    // In a do-while, continue jumps to the moveToNext condition, so only this row
                    // is skipped and the loop goes on.
                    continue
                }

                var w_isHit = false

                // This is a linear scan with case-sensitive equality that keeps the first row for
                // each name. For example, the names Blue, blue and Blue yield two entries: Blue
                // and blue.
                for (w_meta in w_metaList) {
                    if (w_meta.albumName == w_metaInfo.albumName) {
                        w_isHit = true
                        break
                    }
                }

                if (false == w_isHit) {
                    w_metaInfo.albumID = (
                        w_cursor.getLong(w_cursor.getColumnIndex(w_albumIDItem))
                    )
                    w_metaList.add(w_metaInfo)
                }
            } while (w_cursor.moveToNext())
        }
        w_cursor.close()
        // If the fragment has no activity, the collected list is dropped and no adapter is set.
        var w_context: FragmentActivity? = null
        if (null != mFragment.getActivity()) {
            w_context =
                mFragment.getActivity()!!
        }
        if (null != w_context) {
            val w_adapter: MRMediaAdapter =
                MRMediaAdapter(
                    w_context,
                    w_metaList,
                    MRMediaAdapter.SectionMode.N_HEADER_MODE,
                    MRMediaAdapter.CategoryType.album,
                    mFragment.binding.recyclerView,
                    ArtistAlbumArrayListener(mAuthorName, mFragment)
                )
            mFragment.adapter = w_adapter
            CommonUtility.runOnUiThread(
                OpenAlbumOfArtistBindAction(
                    mFragment,
                    w_adapter
                )
            )
        }
    }
}
