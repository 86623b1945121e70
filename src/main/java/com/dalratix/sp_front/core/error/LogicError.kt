package com.dalratix.sp_front.core.error

/**
 * Sealed, so every logic failure is the nested LogicError carrying rawValue.
 */
sealed class LogicError : Exception()  {
    data class LogicError(
        val rawValue: String
    ) : com.dalratix.sp_front.core.error.LogicError()
}
