/*
 * When invoked, sets the fragment's list container to VISIBLE and does nothing else.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import android.view.View

internal class ShowPlaylistListContainerAction(private val fragment: MRMediaListFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.listContainer.visibility = View.VISIBLE
    }

}
