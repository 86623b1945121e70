/*
 * Shows or hides the fragment's indicator layout to match isIndicatorVisible, but only while the
 * view is active and the fragment lists user songs filtered to the user-song category; otherwise
 * the visibility is left as it was.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.view.View
import jp.co.dalratix.smartpianist.model.global.SongType

internal class UpdateIndicatorAnimationControlAction(
    private val fragment: SongSelectDetailFragment
) : () -> Unit {
    override fun invoke() {
        val fragment = this.fragment
        if (fragment.isViewActive
            && (fragment.detailType == SongSelectDetailType.userSong)
            && (fragment.songTypeFilter
                    == fragment.dataSource.getCategoryByType(SongType.SongType_UserSong))
        ) {
            if (fragment.isIndicatorVisible) {
                fragment.binding.relativeLayout.visibility = View.VISIBLE
            } else {
                fragment.binding.relativeLayout.visibility = View.GONE
            }
        }

    }
}
