package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

/**
 * Lets a holder show or hide an implementer; true means visible.
 */
interface VisibleCellUpdatable {

    fun updateVisibility(visible: Boolean)

}
