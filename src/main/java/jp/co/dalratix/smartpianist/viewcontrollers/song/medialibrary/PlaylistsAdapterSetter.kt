/*
 * Sets the given adapter on the fragment's recycler view each time it is invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

class PlaylistsAdapterSetter(private val fragment: MRMediaListFragment, private val adapter: MRMediaAdapter) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.adapter = adapter
    }
}
