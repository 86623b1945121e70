/*
 * Makes the fragment's list container visible. LoadPlaylistsAction posts it when no playlist
 * source query succeeds.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.view.View

internal class ShowListContainerAction(private val fragment: MRMediaListFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.listContainer.visibility = View.VISIBLE
    }

}
