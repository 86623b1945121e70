/*
 * Casts the fragment's host activity to CommonActivity and records the given CommonFragment as its
 * lastFragment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonFragment

internal class ShowSerialCheckerAction(
    private val fragment: SongSelectDetailFragment,
    private val commonFragment: CommonFragment
) : () -> Unit {
    override fun invoke() {
        // Requires the fragment to be attached to a CommonActivity; a null activity or another
        // activity type makes this cast throw.
        val activity = fragment.activity as CommonActivity
        activity.lastFragment = commonFragment
    }
}
