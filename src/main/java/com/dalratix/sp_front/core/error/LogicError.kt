package com.dalratix.sp_front.core.error

/**
 * Sealed, so every logic failure is the nested LogicError carrying rawValue.
 */
sealed class LogicError : Exception()  {
    data class LogicError(
        val rawValue: String
    ) : com.dalratix.sp_front.core.error.LogicError()

    // The other cases the use cases and repositories raise, each with its explanation
    data class InvalidArgument(val rawValue: String) : com.dalratix.sp_front.core.error.LogicError()

    data class Unexpected(val rawValue: String) : com.dalratix.sp_front.core.error.LogicError()

    data class General(val rawValue: String) : com.dalratix.sp_front.core.error.LogicError()
}
