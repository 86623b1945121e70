/*
 * Shows a playback error from PrevButtonTappedAction and then reloads the table, so selection and
 * buttons match the controller. tableView must be non-null here.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.styleselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrevButtonTappedBodyAction(
    private val type: KotlinErrorType,
    private val fragment: StyleSelectDetailFragment
): () -> Unit {

    override fun invoke() {
        val error = type
        ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
        fragment.tableView!!.reloadData()
    }

}
