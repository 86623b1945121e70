/*
 * Table update trigger whose refreshCells only stores the given weak VisibleCellUpdatable
 * reference and replaces any earlier one.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.TableUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable.VisibleCellUpdatable

class VocalHarmonyTableUpdateTrigger : TableUpdateTrigger {
    /**
     * Null until refreshCells runs; being weak, it does not keep the updatable alive.
     */
    var visibleCellUpdatable: WeakReference<VisibleCellUpdatable>? = null

    override fun refreshCells(visibleCellUpdatable: WeakReference<VisibleCellUpdatable>?) {
        this.visibleCellUpdatable = visibleCellUpdatable
    }

    fun finalize() {
    }
}
