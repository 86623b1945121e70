package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

/**
 * PIDに対応するデフォルトの文字列情報
 */
data class StringParamInfo(
	var pid: Pid,
	var defaultStr: String
)
