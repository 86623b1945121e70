/*
 * Stores a new element list on the fragment before reloading its table as one section, so the
 * cells read the new rows.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.demo.setting

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo.AutoStartElement

class ElementsUpdateCallback(
    private val fragment: DemoAutoStartFragment,
    private val elements: List<AutoStartElement>,
): () -> Unit {
    override fun invoke() {
        fragment.elements = elements
        fragment.tableView!!.reloadData(listOf(elements))
    }
}
