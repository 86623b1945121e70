package jp.co.dalratix.smartpianist.model.instrumentdata.clp_685

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterCopyerBase
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * The parameter copier of the pianos: the base copier over the model's parameter information.
 * paramDict is the model's parameter table (ParamDictProvider.getParamDict).
 */
class _17CLPParameterCopyer(val instType: InstrumentType, val paramDict: Map<Pid, Any>) :
    ParameterCopyerBase(ParameterInfoCenterProvider.getParameterInfoCenter(instType))
