/*
 * On a selection in the dynamics table, closes the enclosing StyleSettingMasterTableFragment by
 * calling its onCloseClick with a new View.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.CellConfigTableFragment

class DynamicsControlSelectHandler(
    private val fragment: StyleSettingStyleFragment
) : (CellConfigTableFragment) -> Unit {
    override fun invoke(table: CellConfigTableFragment) {
        // If the parent is not that master fragment, nothing happens, and the table argument is
        // never read.
        val masterFragment = fragment.parentFragment as? StyleSettingMasterTableFragment ?: return
        masterFragment.onCloseClick(View(fragment.context!!))
    }
}
