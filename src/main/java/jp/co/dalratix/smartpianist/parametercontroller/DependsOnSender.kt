package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup

/**
 * The default afterProcess writes to the global parameterStorage. When passing another storage,
 * pass a matching afterProcess too.
 */
class DependsOnSender(
    val pcrSender: PCRSendable = DependencySetup.shared.highLevelPCRSender,
    storage: ParameterValueStoreable = parameterStorage,
    val afterProcess: AfterDependsOnMainProcessProtocol = AfterDependsOnMainProcess()
) : DependsOnSendable {
    val parameterStore: ParameterValueStoreable = storage
}
