/*
 * LoadSongsAction posts this through CommonUtility.runOnUiThread to attach the finished songs
 * adapter.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

internal class SetSongsAdapterAction(private val fragment: MRMediaListFragment, private val adapter: MRMediaAdapter) : () -> Unit {

    override fun invoke() {
        fragment.binding.recyclerView.adapter = adapter
    }

}
