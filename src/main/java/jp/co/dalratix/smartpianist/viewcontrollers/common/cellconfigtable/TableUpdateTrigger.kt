/*
 * Contract for refreshing cells through an optional, weakly held VisibleCellUpdatable target.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

import java.lang.ref.WeakReference

interface TableUpdateTrigger {
    fun refreshCells(target: WeakReference<VisibleCellUpdatable>?)
}
