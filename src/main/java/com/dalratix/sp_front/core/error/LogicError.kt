/*
 * A sealed exception whose only subclass is a data class that carries a text value, plus companion
 * factories that build it.
 */
package com.dalratix.sp_front.core.error

sealed class LogicError : Exception()  {
    /**
     * It shares the outer class's name, so inside this body the bare name means this nested class,
     * and the supertype must be written out in full.
     */
    data class LogicError(
        val rawValue: String
    ) : com.dalratix.sp_front.core.error.LogicError()

    // The names the use cases and repositories build it by; each carries its message as rawValue
    companion object {
        /**
         * All seven factories return the same type, so a catcher can tell them apart only by
         * rawValue.
         */
        fun Generic(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
        fun Logic(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
        fun InvalidState(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
        fun IllegalCondition(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
        fun General(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
        fun InvalidArgument(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
        fun Unexpected(rawValue: String) = com.dalratix.sp_front.core.error.LogicError.LogicError(rawValue)
    }
}
