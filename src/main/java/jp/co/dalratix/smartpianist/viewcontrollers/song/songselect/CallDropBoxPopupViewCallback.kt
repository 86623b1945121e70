/*
 * Opens the import/export popup over the song-select detail fragment when invoked, giving it a
 * mode and an optional song list. The fragment is held weakly, so if it is gone by the time the
 * callback runs, nothing happens.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.UserSongDropBoxMode
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport.UserSongImportExportPopupFragment

class CallDropBoxPopupViewCallback(private val reference: WeakReference<SongSelectDetailFragment>, private val mode: UserSongDropBoxMode, private val list: List<SongDataInfo>?) : () -> Unit {
    override fun invoke() {
        reference.get()?.apply {
            UserSongImportExportPopupFragment().let {
                it.mode = mode
                it.songDataList.clear()
                // A null list leaves the popup's list empty; otherwise the popup gets its own
                // copy.
                if (list != null) {
                    it.songDataList = list.toMutableList()
                }
                setExitAnimations(listOf(R.anim.none, R.anim.none, R.anim.none, R.anim.none))
                pushFragment(it, true, null)
            }
        }
    }
}
