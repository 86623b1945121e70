/*
 * Attaches a prepared adapter to the fragment's RecyclerView; OpenAlbumOfGenreAction posts it
 * through CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

internal class OpenAlbumOfGenreBindAction(
    private val mFragment: MRMediaListFragment,
    private val mAdapter: MRMediaAdapter
) : () -> Unit {
    override fun invoke() {
        mFragment.binding.recyclerView.setAdapter(mAdapter)
    }
}
