/*
 * Creates a SelectTableViewCell by inflating R.layout.listcell_select_song with the parent's
 * context. The view is not attached, so the list can add it to the parent itself.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.view.LayoutInflater
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell

object SelectSongCellFactory : (ViewGroup) -> SelectTableViewCell {

    override fun invoke(parent: ViewGroup): SelectTableViewCell {
        return SelectTableViewCell(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.listcell_select_song, parent, false))
    }
}
