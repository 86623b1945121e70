/*
 * When an album row is picked, stores its album name in a Bundle and has the list fragment open a
 * nested list with it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

internal class AlbumsListener(
    private val mFragment: MRMediaListFragment
) : MRMediaAdapter.Listener {
    override fun onMusicInfoSelected(musicInfo: MusicInfo) {
        val bundle: Bundle = Bundle()
        bundle.putString(
            "songInAlbumBundleKey",
            musicInfo.albumName
        )
        MRMediaListFragment.Companion.openNestedFragment(mFragment, bundle)
    }
}
