/*
 * Handles a tap on a genre row by putting only the genre's ID, as a string, into a Bundle for a
 * nested list fragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

class GenreArrayAdapterListener(private val fragment: MRMediaListFragment) : MRMediaAdapter.Listener {
    override fun onMusicInfoSelected(musicInfo: MusicInfo) {
        val bundle = Bundle()
        bundle.putString("albumOfGenreBundleKey", musicInfo.genreID)
        MRMediaListFragment.openNestedFragment(fragment, bundle)
    }
}
