/*
 * Creates an MRAudioListCell by inflating R.layout.mraudiolistcell with the parent's context.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.view.LayoutInflater
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary.MRAudioListCell

object AudioSongCellFactory : (ViewGroup) -> MRAudioListCell {

    override fun invoke(parent: ViewGroup): MRAudioListCell {
        // attachToRoot is false, so the list adds the view to the parent rather than the inflater.
        return MRAudioListCell(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.mraudiolistcell, parent, false))
    }
}
