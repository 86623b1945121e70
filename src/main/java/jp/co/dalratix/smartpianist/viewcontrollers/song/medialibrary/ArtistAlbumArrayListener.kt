/*
 * Handles a pick in an artist's album list by giving the nested list fragment a two-entry string
 * list: the picked album name first, then the name given at construction.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

import java.util.ArrayList

internal class ArtistAlbumArrayListener(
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
            "songInAlbumOfArtistBundleKey",
            list
        )
        MRMediaListFragment.Companion.openNestedFragment(mFragment, bundle)
    }
}
