@file:JvmName("ParameterManagerKt")

package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.DBManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * Single provider through which ParameterManager reaches the database manager.
 */
val dbManagerProvider: DBManagerProvider = DBManagerProvider()
val parameterStorage: ParameterStorage = ParameterStorage()

/** The shared storage under the name some screens read it. */
val sharedParameterStorage: ParameterStorage get() = parameterStorage

/** ParameterManager under the name its callers use. */
val parameterManager: ParameterManager get() = ParameterManager

/** ParameterStorage.setWithDefaultType in the top-level form that some controllers call. */
fun setWithDefaultType(storage: ParameterStorage, pid: Pid, value: Any) = storage.setWithDefaultType(pid, value)
