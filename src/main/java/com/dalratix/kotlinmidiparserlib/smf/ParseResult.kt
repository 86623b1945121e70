/*
 * Sealed outcome of a parse. Success wraps a ParseSucceeded holding the consumed length and the
 * component, and Failure wraps a ParseFailed. Failure extends ParseResult<Nothing>, so through the
 * out variance it can stand for a failed ParseResult of any component type.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

sealed class ParseResult<out Component> : DeepCopyable {
    data class Success<Component> private constructor(
        private var _rawValue: ParseSucceeded<Component>
    ) : ParseResult<Component>() {

        val rawValue: ParseSucceeded<Component>
            get() = _rawValue

        override fun deepCopy() = Success(rawValue.deepCopy())

        companion object {
            // Both factories deep-copy their argument, so a result never shares a mutable payload
            // with the caller's object.
            fun <Component> from(rawValue: ParseSucceeded<Component>) =
                Success(rawValue.deepCopy())
        }
    }

    data class Failure private constructor(
        private var _rawValue: ParseFailed,
    ) : ParseResult<Nothing>() {

        val rawValue: ParseFailed
            get() = _rawValue

        override fun deepCopy() = Failure(rawValue.deepCopy())

        companion object {
            fun from(rawValue: ParseFailed) = Failure(rawValue.deepCopy())
        }
    }

    /**
     * A true value means the result can be cast to Success to read rawValue.
     */
    val isSuccess
        get() = this is Success

    override fun deepCopy(): ParseResult<Component> = when (this) {
        is Success -> deepCopy()
        is Failure -> deepCopy()
    }
}
