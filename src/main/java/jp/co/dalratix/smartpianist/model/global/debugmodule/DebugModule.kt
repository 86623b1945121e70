/*
 * Writes a one-line diagnostic for a parameter, but only in test mode. The line holds the
 * parameter's enum name and id, plus its value or a no-value marker, and goes both to standard
 * output and to uiTestFileLogger.
 */
package jp.co.dalratix.smartpianist.model.global.debugmodule

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

object DebugModule {

    fun logParameter(mstr: String, paramID: Pid, o: Any?) {
        if (CommonUtility.isTestMode) {
            val id = Pid.values().getOrNull(paramID.ordinal)?.name ?: return
            // Lists become bracketed integers, with each element cast to Number and truncated, so
            // [1.5, 2] gives "[1, 2]". A non-Number element throws ClassCastException, and any
            // other value uses its toString.
            val value = o?.let {
                when (o) {
                    is List<*> -> "[" + o.mapIndexed { i, j -> "${(j as Number).toInt()}${if (i < o.size - 1) ", " else ""}" }.joinToString("") + "]"
                    else       -> "$o"
                }
            }
            print(": ###  " + mstr + "  id: " + id + " (" + paramID + ")" + (value?.let { "  value: $value" } ?: "  NoValue") + "  ###")
            if (CommonUtility.isTestMode) {
                uiTestFileLogger.log(": ###  " + mstr + "  id: " + id + " (" + paramID + ")" + (value?.let { "  value: $value" } ?: "  value: NoValue") + "  ###")
            }
        }
    }

}
