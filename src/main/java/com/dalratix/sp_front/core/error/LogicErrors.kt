package com.dalratix.sp_front.core.error

/**
 * Wraps the explanation unchanged as rawValue of the nested LogicError case.
 */
fun createLogicError(explanation: String): LogicError {
    return LogicError.LogicError(explanation)
}

/**
 * The factory above under the name the use cases import.
 */
fun logic(explanation: String): LogicError = createLogicError(explanation)

/**
 * The factory above under the names its callers reach it by.
 */
object LogicErrors {
    fun createLogicError(explanation: String): LogicError =
        com.dalratix.sp_front.core.error.createLogicError(explanation)

    fun create(explanation: String): LogicError = createLogicError(explanation)
}
