/*
 * Marks the parent CommonFragment busy and, from setBusy's callback, starts a CustomThread that
 * runs UpdateListWithSearchSharingFiles with a SharingUpdateAction. Nothing happens when the
 * parent reference or the fragment it points to is null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

class DropBoxAccessCompleteNotification(private val fragment: SongSelectDetailFragment) : () -> Unit {

    public override fun invoke() {
        val reference = fragment.parentFragmentReference
        if (reference != null) {
            val fm: CommonFragment? = reference.get()
            if (fm != null) {
                fm.setBusy(true, object : () -> Unit {
                    public override fun invoke() {
                        // pendingShare is read and cleared before the thread starts, so a pending
                        // share reaches SharingUpdateAction only once.
                        var restore = fragment.pendingShare
                        if (restore) {
                            fragment.pendingShare = false
                        }

                        CustomThread("updateListWithShare",
                            UpdateListWithSearchSharingFiles(
                                fragment,
                                SharingUpdateAction(restore, fragment)
                            )
                        ).start()
                    }
                })
            }
        }
    }
}
