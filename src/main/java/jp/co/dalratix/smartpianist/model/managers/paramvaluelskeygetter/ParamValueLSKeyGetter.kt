/*
 * Looks up an LS key for a pid and parameter value. Pids with an entry in paramLsKeyLabels use its
 * ParamValueType.value1 table, and other pids fall back to newParamValueLsKeys. An unknown pid or
 * value yields null.
 */
package jp.co.dalratix.smartpianist.model.managers.paramvaluelskeygetter

import jp.co.dalratix.smartpianist.model.global.configtables.ParamValueType
import jp.co.dalratix.smartpianist.model.global.configtables.newParamValueLsKeys
import jp.co.dalratix.smartpianist.model.global.configtables.paramLsKeyLabels
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

class ParamValueLSKeyGetter : ParamValueLSKeyGetting {

    override fun getParamValueLSKey(pid: Pid, paramValue: Int): Int? {
        // Fall back to the new dictionary only when the pid has no label table
        val paramLsKeyLabel = paramLsKeyLabels[pid] ?: run {
            return newParamValueLsKeys[pid]?.let { paramValues ->
                paramValues[paramValue]
            }
        }
        // The !! throws NullPointerException if a pid's label table has no value1 entry, while a
        // missing paramValue still returns null.
        return paramLsKeyLabel[ParamValueType.value1]!!.let { paramValues ->
            paramValues[paramValue]
        }
    }
}
