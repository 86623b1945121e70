package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

/**
 * Both getters return Any?, so callers must handle null and cast to the type the pid carries.
 */
interface ParameterValueGettable {
    /**
     * The raw stored value; getConvertedValue also takes a converter and the instrument type.
     */
    fun getValue(paramId: Pid): Any?
    fun getConvertedValue(paramId: Pid,
                          converter: ModelValueConverting,
                          instrumentType: InstrumentType): Any?
}
