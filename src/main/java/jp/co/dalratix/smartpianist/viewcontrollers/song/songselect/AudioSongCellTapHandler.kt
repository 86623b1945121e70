/*
 * Toggles the favorite state of an audio song row. It uses the cell and IndexPath captured at
 * construction, not anything passed at tap time.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MRAudioListCell

class AudioSongCellTapHandler(
        private val fragment: SongSelectDetailFragment,
        private val cell: MRAudioListCell,
        private val path: IndexPath
) : () -> Unit {

    override fun invoke() {
        fragment.toggleFavorite(cell.favoriteButton, path)
    }
}
