/*
 * Deferred action that reconfigures one captured cell at its fixed indexPath through the
 * fragment's micInputLevelCell. The fragment's tableView is read when invoked and must be non-null
 * then.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableViewCell

class UpdateMicInputLevelCellAction(
    private val fragment: UtilityMicFragment,
    private val cell: UITableViewCell,
    private val indexPath: IndexPath
) : () -> Unit {
    override fun invoke() {
        fragment.micInputLevelCell.configure(cell, fragment.tableView!!, indexPath)
    }
}
