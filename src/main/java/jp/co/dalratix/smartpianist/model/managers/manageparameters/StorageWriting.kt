/*
 * Defines how a value is written into a ParameterValueStoreable for a Pid; write only forwards to
 * writeValue, so implementers supply just writeValue.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface StorageWriting {
    fun writeValue(storeable: ParameterValueStoreable,
                   paramId: Pid,
                   value: Any?)

    /** The write under the name some callers use. */
    fun write(storeable: ParameterValueStoreable, paramId: Pid, value: Any?) = writeValue(storeable, paramId, value)
}
