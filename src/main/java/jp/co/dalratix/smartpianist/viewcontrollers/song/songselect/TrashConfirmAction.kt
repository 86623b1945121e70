/*
 * Turns sharing off on the fragment, then starts a CustomThread that runs
 * UpdateListWithSearchSharingFiles with a null follow-up action.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

class TrashConfirmAction(private val fragment: SongSelectDetailFragment) : () -> Unit {

    public override fun invoke() {
        fragment.setSharingEnabled(false)

        CustomThread("updateListWithShare",
            UpdateListWithSearchSharingFiles(fragment, null)
        ).start()
    }
}
