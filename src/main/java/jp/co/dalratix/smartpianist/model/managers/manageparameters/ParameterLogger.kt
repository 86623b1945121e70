package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object ParameterLogger {
    fun logValue(title: String, pid: Pid, value: Any?) {
        val name = pid.name
        // Lists are printed through their own string form; nothing is built for a null value
        val logString = if (value != null) {
            (value as? List<*>)?.toString() ?: value.toString()
        } else {
            null
        }

        "$title $name $logString"
    }

    fun logError(pid: Pid, error: KotlinErrorType) {
        val name = pid.name

        "🛑PCRError🛑 $name $error"
    }
}
