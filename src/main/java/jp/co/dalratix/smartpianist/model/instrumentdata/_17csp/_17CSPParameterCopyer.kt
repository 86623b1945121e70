package jp.co.dalratix.smartpianist.model.instrumentdata._17csp

import jp.co.dalratix.smartpianist.model.global.configtables.ModelType
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyerBase
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPMEQParamModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.parammodel.CNPStyleParamModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.storedPids
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * The parameter copier of the arrangers (CSP, CVP): the base copier over the current model's
 * parameter information, with the style and master EQ parameters an arranger's registration brings
 * back (RegistLoader copies them into the parameter storage).
 */
class _17CSPParameterCopyer : ParameterCopyerBase() {

    /**
     * The style parameters (the info centre's volatile pids) that a registration keeps, less the ones the app state
     * holds (the style select and control: RegistLoader selects the style through the state).
     */
    override fun copyStyleParams(from: CNPStyleParamModel, to: ParameterValueStoreable) {
        paramInfoCenter.getVolatilePids().filter { !storedPids.contains(it) }.forEach {
            if (paramInfoCenter.isBackupRequired(it)) {
                (to as ParameterStorage).updateValue(it, from.value(it) as Any)
            }
        }
    }

    /** The master EQ parameters that the model backs up. */
    override fun applyEqParams(from: CNPMEQParamModel, to: ParameterValueStoreable) {
        Pid.values().filter { paramInfoCenter.getModelType(it) == ModelType.MEQ && paramInfoCenter.isAvailable(it) }.forEach {
            (to as ParameterStorage).updateValue(it, from.value(it) as Any)
        }
    }
}
