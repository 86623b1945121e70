/*
 * Rebuilds the adapter's wrappers over its current rows so that row highlighting is worked out
 * again against the song loaded now. The MusicInfo list is copied first. On the UI thread, the
 * wrappers are cleared, selectedPosition is set to -1, and fresh wrappers are added with their
 * indices and highlighted false. Each new wrapper's init repeats the current-song check.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class MRMediaAdapterReBindAction(private val adapter: MRMediaAdapter) : () -> Unit {

    override fun invoke() {
        val musicInfos = ArrayList<MusicInfo>()
        for (wrapper in adapter.musicInfoWrappers) {
            musicInfos.add(wrapper.musicInfo)
        }

        val adapter = adapter
        CommonUtility.runOnUiThread {
            adapter.musicInfoWrappers.clear()
            adapter.selectedPosition = -1
            CommonUtility.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
            CommonUtility.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
            var i = 0
            for (info in musicInfos) {
                val i2 = i + 1
                adapter.musicInfoWrappers.add(adapter.MusicInfoWrapper(info, i))
                i = i2
            }
            CommonUtility.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
            CommonUtility.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
