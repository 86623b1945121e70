/*
 * Sets the given adapter on the fragment's recycler view; OpenAlbumsTask passes it to
 * CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

class AlbumsAdapterSetter(private val fragment: MRMediaListFragment, private val adapter: MRMediaAdapter) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.adapter = adapter
    }
}
