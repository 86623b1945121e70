/*
 * Converts a value with ModelValueConverter and stores it under its pid; a pid without a
 * storageKey, or a value that converts to null, is skipped without error.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class DefaultStorageWriter : StorageWriting {
    override fun writeValue(storage: ParameterValueStoreable, pid: Pid, value: Any?) {
        pid.storageKey ?: return
        val itemValue: Any = ModelValueConverter().toInternal(value, pid) ?: return
        storage.updateValue(pid, itemValue)
    }
}
