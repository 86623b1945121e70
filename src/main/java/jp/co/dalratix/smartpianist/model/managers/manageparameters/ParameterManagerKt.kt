@file:JvmName("ParameterManagerKt")

package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.DBManagerProvider

/**
 * Single provider through which ParameterManager reaches the database manager.
 */
val dbManagerProvider: DBManagerProvider = DBManagerProvider()
val parameterStorage: ParameterStorage = ParameterStorage()

/** ParameterManager under the name its callers use. */
val parameterManager: ParameterManager get() = ParameterManager
