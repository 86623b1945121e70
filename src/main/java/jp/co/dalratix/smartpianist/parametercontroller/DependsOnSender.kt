/*
 * Sends the depends-on-main value through a PCR sender. Storing the value and the pedal follow-up
 * are left to SendDependsOnMainResultHandler, which reads this object's parameterStore and
 * afterProcess once the send reports back. By default the collaborators are the shared
 * dependency-setup sender and the shared storage.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class DependsOnSender(
    val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
    storage: ParameterValueStoreable = parameterStorage,
    val afterProcess: AfterDependsOnMainProcessProtocol = AfterDependsOnMainProcess()
) : DependsOnSendable {
    val parameterStore: ParameterValueStoreable = storage

    /** Sends DEPENDS_ON_MAIN; on success it is stored and the after-process applied (SendDependsOnMainResultHandler). */
    override fun sendDependsOnMain(dependsOnMain: Boolean, completion: (KotlinErrorType?) -> Unit) {
        // The completion is reached only through the handler, which calls it even if the store
        // update or the after-process throws.
        pcrSender.sendWithCallback(Pid.DEPENDS_ON_MAIN, dependsOnMain, false,
            SendDependsOnMainResultHandler(this, dependsOnMain, completion))
    }
}
