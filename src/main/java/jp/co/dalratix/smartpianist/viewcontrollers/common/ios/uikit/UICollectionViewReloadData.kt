/*
 * Holds initialList as the sole section of a list of lists.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

class UICollectionViewReloadData(private val initialList: ArrayList<*>): ArrayList<List<*>>() {
    init {
        add(initialList)
    }
}
