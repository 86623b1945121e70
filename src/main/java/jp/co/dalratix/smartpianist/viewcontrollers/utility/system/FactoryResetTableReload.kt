package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

/** Action to perform after completing factory reset.
 *
 * @property fragment The fragment which calls action.
 */

class FactoryResetTableReload(private val fragment: UtilitySystemFragment): () -> Unit {
    /**
     * Requires tableView2 to be set; a null view throws NullPointerException here.
     */
    override fun invoke() {

        // Refresh the table view to load updated data.
        fragment.tableView2!!.reloadData()
    }
}
