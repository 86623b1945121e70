/*
 * Performs one synchronous master tune change for MasterTuneController: the UI value is converted
 * for MASTER_TUNE, sent and stored through the controller's pcrSender, and the outcome reported to
 * the caller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class SetMasterTuneAction (
    private val controller: MasterTuneController,
    private val value: Int,
    private val callback: (KotlinErrorType?) -> Unit
) {
    operator fun invoke() {
             val convertedVal = ModelValueConverter().convertValue(value, Pid.MASTER_TUNE)
             // sendAndStore returns the outcome directly; its error is null on success.
             val parameter = controller.pcrSender.sendAndStore(Pid.MASTER_TUNE, convertedVal, DefaultStorageWriter(), parameterStorage)
             // Listeners are notified only on success and before the caller's callback, so they
             // see the new value first; the callback runs in both cases with the error or null.
             if (parameter.error == null) {
                 controller.notifyMasterTuneChanged()
             }

             callback(parameter.error)
    }

}
