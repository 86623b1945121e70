package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/** The model (the current one by default) has the parameter. */
fun Pid.isAvailable(instType: InstrumentType = dbManagerProvider.instrumentType): Boolean =
    ParameterInfoCenterProvider.getParameterInfoCenter(instType).isAvailable(this)

/** Pid.isAvailable in the top-level form some controllers call. */
fun isPidAvailable(pid: Pid, instType: InstrumentType = dbManagerProvider.instrumentType): Boolean = pid.isAvailable(instType)
