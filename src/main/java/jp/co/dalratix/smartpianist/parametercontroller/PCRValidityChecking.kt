/*
 * This is the contract for deciding whether a parameter, given by its Pid, may be controlled under
 * an ability spec and the stored parameter values.
 */
package jp.co.dalratix.smartpianist.parametercontroller

import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec

internal interface PCRValidityChecking {
    fun validateTarget(pid: Pid, spec: AbilitySpec, storage: ParameterValueStoreable): Boolean
}
