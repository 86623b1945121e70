@file:JvmName("ParameterManagerKt")

package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.DBManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Single provider through which ParameterManager reaches the database manager.
 */
val dbManagerProvider: DBManagerProvider = DBManagerProvider()
val parameterStorage: ParameterStorage = ParameterStorage()

/** ParameterManager under the name its callers use. */
val parameterManager: ParameterManager get() = ParameterManager

/** The connected instrument as the parameter manager knows it (its type). */
val currentInstrument: ParameterManager get() = ParameterManager

/** The storage under the name some callers read it. */
val sharedParameterStorage: ParameterStorage get() = parameterStorage

/** ParameterStorage.setWithDefaultType, called with the storage as its first argument. */
fun setWithDefaultType(storage: ParameterStorage, pid: Pid, value: Any) = storage.setWithDefaultType(pid, value)

/** Writes the value for the instrument type now connected. */
fun ParameterValueStoreable.setWithDefaultType(pid: Pid, value: Any) = setValue(pid, value, dbManagerProvider.instrumentType)
