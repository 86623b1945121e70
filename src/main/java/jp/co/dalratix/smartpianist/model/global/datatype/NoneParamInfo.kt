/*
 * Holds only a Pid, with no value, range or attribute data.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

data class NoneParamInfo(var pid: Pid)
