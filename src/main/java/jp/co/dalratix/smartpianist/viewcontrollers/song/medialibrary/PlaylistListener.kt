/*
 * Handles a tapped playlist by passing its playlist ID to MRMediaListFragment.openNestedFragment,
 * keyed by the source key that LoadPlaylistsAction stored.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.os.Bundle

internal class PlaylistListener(private val fragment: MRMediaListFragment) : MRMediaAdapter.Listener {

    override fun onMusicInfoSelected(musicInfo: MusicInfo) {
        val bundle = Bundle()
        bundle.putString(musicInfo.playlistBundleKey, musicInfo.playlistID)
        MRMediaListFragment.openNestedFragment(fragment, bundle)
    }
}
