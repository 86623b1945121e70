/*
 * Pairs a Pid with the Boolean it takes by default.
 */
package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

data class BoolParamInfo(val pid: Pid, val defaultValue: Boolean)
