/*
 * When invoked, sets the given MRMediaAdapter on the fragment's RecyclerView, replacing the
 * current adapter.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

internal class SetPlaylistSongsAdapterAction(private val fragment: MRMediaListFragment, private val adapter: MRMediaAdapter) : () -> Unit {

    override fun invoke() {
        fragment.binding.recyclerView.adapter = adapter
    }

}
