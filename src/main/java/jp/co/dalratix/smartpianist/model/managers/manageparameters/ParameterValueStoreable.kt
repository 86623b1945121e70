/*
 * Extends parameter reads with writes: storing a value and then running a completion, setting a
 * value for an instrument type, and updating with a possibly null value.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

interface ParameterValueStoreable : ParameterValueGettable{
    fun storeValueThen(value: Any, paramId: Pid, completion: () -> Unit)

    fun setValue(paramId: Pid,
                 value: Any,
                 instrumentType: InstrumentType)
    fun updateValue(paramId: Pid, value: Any?)
}
