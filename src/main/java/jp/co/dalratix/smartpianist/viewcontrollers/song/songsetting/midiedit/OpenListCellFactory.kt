/*
 * Builds each MIDI edit menu row as a function from the parent ViewGroup to a cell: it inflates
 * the open-list cell layout without attaching it and wraps it in an OpenListDetailCell.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.view.LayoutInflater
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.OpenListDetailCell

object OpenListCellFactory : (ViewGroup) -> OpenListDetailCell {

    override fun invoke(parent: ViewGroup): OpenListDetailCell {
        return OpenListDetailCell(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_setting_detail_openlist, parent, false)
        )
    }
}
