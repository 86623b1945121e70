/*
 * Builds a SelectTableViewCell from R.layout.listcell_select_song, inflated with the parent's
 * context and left unattached. This is the same cell that SelectSongCellFactory produces.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.view.LayoutInflater
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell

object SelectSongCellFactory2 : (ViewGroup) -> SelectTableViewCell {

    override fun invoke(parent: ViewGroup): SelectTableViewCell {
        return SelectTableViewCell(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.listcell_select_song, parent, false))
    }
}
