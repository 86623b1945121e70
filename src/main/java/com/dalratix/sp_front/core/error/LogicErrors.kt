package com.dalratix.sp_front.core.error

/**
 * Wraps the explanation unchanged as rawValue of the nested LogicError case.
 */
fun createLogicError(explanation: String): LogicError {
    return LogicError.LogicError(explanation)
}
