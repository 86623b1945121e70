/*
 * Builds table cells for the style selector list. The table passes in the parent view and a view
 * type, and gets back a cell that wraps a freshly inflated layout.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SectionHeaderView

internal object StyleSelectCellFactory : (ViewGroup, Int) -> UITableViewCell {
    override fun invoke(parent: ViewGroup, viewType: Int): UITableViewCell {
        // Type 0 yields a section header. Type 1 and every other value share the same plain cell
        // layout, so an unknown type still gets a cell and does not throw.
        return when (viewType) {
            // Inflating without attaching leaves it to the list to add the view.
            0 -> SectionHeaderView(LayoutInflater.from(parent.context).inflate(2131493188, parent, false))
            1 -> UITableViewCell(LayoutInflater.from(parent.context).inflate(2131493199, parent, false))
            else -> UITableViewCell(LayoutInflater.from(parent.context).inflate(2131493199, parent, false))
        }
    }
}
