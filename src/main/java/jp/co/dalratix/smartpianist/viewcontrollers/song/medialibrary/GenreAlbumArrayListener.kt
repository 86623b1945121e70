/*
 * Handles a pick in a genre's album list by giving the nested list fragment a two-entry string
 * list under its own key: the picked album name first, then the constructor value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

import java.util.ArrayList

internal class GenreAlbumArrayListener(
    private val mAlbumName: String,
    private val mFragment: MRMediaListFragment
) : MRMediaAdapter.Listener {
    override fun onMusicInfoSelected(musicInfo: MusicInfo) {
        val bundle: Bundle = Bundle()
        val list: ArrayList<String> = ArrayList()
        // Throws if the picked entry has no album name.
        val i = musicInfo.albumName!!
        list.add(i)
        list.add(mAlbumName)
        bundle.putStringArrayList(
            "songInAlbumOfGenreBundleKey",
            list
        )
        MRMediaListFragment.Companion.openNestedFragment(mFragment, bundle)
    }
}
