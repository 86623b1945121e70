/*
 * Toggles the favorite state of a user song row when its cell is tapped.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell

class UserSongCellTapHandler(
        private val fragment: SongSelectDetailFragment,
        private val path: IndexPath
) : (Any) -> Unit {

    /**
     * The cast throws if the tapped cell is not a SelectTableViewCell.
     */
    override fun invoke(tappedCell: Any) {
        (tappedCell as SelectTableViewCell).also {
            fragment.toggleFavorite(it.favoriteButton, path)
        }
    }
}
