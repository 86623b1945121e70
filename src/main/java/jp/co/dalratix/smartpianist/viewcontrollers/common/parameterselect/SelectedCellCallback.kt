/*
 * Finishes a parameter change request once its PCRResult arrives. Both outcomes release the shared
 * interaction lock. On success, the value is stored in the weakly held source. On failure, an
 * error alert is shown when the result carries an error. If the source has already been collected,
 * the method returns at once and does not unlock.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager

class SelectedCellCallback(
    private val sourceRef: WeakReference<NumericParameterDataSource>,
    private val value: Int,
    private val paramId: Int,
    private val dataSource: NumericParameterDataSource,
    private val selection: Int?
) : (PCRResult) -> Unit {

    override fun invoke(result: PCRResult) {
        val source = sourceRef.get() ?: return

        if (result.success) {
            MediaSessionCompat.x0(dataSource, selection)
            // paramId is passed as the index argument of setValueAt.
            source.setValueAt(paramId, value)
            InteractionLockManager.shared.unlock()
        } else {
            InteractionLockManager.shared.unlock()
            String.format("ParameterChange failed. paramId = %s, value = %s", source.count, value)
            val error = result.error
            if (error == null) {
                MediaSessionCompat.H(null, null, 0, 7)
            } else {
                // Only a failure that carries an error object reaches the shared error alert.
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
            }
        }
    }
}
