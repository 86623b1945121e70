/*
 * Handles a tap on an artist row by putting the artist's name and ID into a Bundle and passing it
 * to MRMediaListFragment.openNestedFragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

class ArtistArrayAdapterListener(private val fragment: MRMediaListFragment) : MRMediaAdapter.Listener {
    override fun onMusicInfoSelected(musicInfo: MusicInfo) {
        val bundle = Bundle()
        bundle.putString("albumOfArtistNameBundleKey", musicInfo.artistName)
        bundle.putLong("albumOfArtistIdBundleKey", musicInfo.artistID)
        MRMediaListFragment.openNestedFragment(fragment, bundle)
    }
}
