/*
 * Builds the row cell for the table rebuilt after a style change. It inflates cell_select_style
 * without attaching it to the parent and wraps the view in a SelectTableViewCell.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import android.view.LayoutInflater
import android.view.ViewGroup

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.select.SelectTableViewCell

class OnStyleSelectedCellFactory : (ViewGroup, Int) -> SelectTableViewCell {

    override fun invoke(p1: ViewGroup, p2: Int) = SelectTableViewCell(
        LayoutInflater.from(p1.context).inflate(
            R.layout.cell_select_style,
            p1,
            false
        )
    )
}
