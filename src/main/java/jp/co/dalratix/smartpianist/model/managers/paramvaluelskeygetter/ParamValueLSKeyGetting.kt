/*
 * Contract for turning a pid and a parameter value into an LS key, or null when there is none.
 */
package jp.co.dalratix.smartpianist.model.managers.paramvaluelskeygetter

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface ParamValueLSKeyGetting {

    fun getParamValueLSKey(pid: Pid, paramValue: Int): Int?
}
