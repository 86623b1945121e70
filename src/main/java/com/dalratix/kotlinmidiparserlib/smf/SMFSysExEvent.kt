/*
 * Wraps a SysEx event in one of two styles, F0 or F7, each holding its own raw event. The SMF
 * bytes and data are read by dispatching on the style. Parsing tries the F0 form and then the F7
 * form on the same bytes. Wrapping and copying both deep copy the raw event.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

sealed class SMFSysExEvent: Parsing, DeepCopyable {
    data class F0Style private constructor(
        private var _rawValue: F0SysExEvent
    ): SMFSysExEvent() {
        val rawValue get() = _rawValue

        override fun deepCopy() = F0Style(this.rawValue.deepCopy())
        companion object {
            // Copies the raw event, so the wrapper does not share it with the caller.
            fun from(rawValue: F0SysExEvent) = F0Style(rawValue.deepCopy())
        }
    }
    data class F7Style private constructor(
        private var _rawValue: F7SysExEvent
    ): SMFSysExEvent() {
        val rawValue get() = _rawValue

        override fun deepCopy() = F7Style(this.rawValue.deepCopy())
        companion object {
            fun from(rawValue: F7SysExEvent) = F7Style(rawValue.deepCopy())
        }
    }

    /**
     * The when is exhaustive over the two sealed styles, so there is no else branch; a new style
     * would need a branch here, in data and in deepCopy.
     */
    override val smfBytes: List<UByte> get() = when (val e = this) {
        is F0Style -> e.rawValue.smfBytes
        is F7Style -> e.rawValue.smfBytes
    }
    val data: List<UByte> get() = when (val e = this) {
        is F0Style -> e.rawValue.data
        is F7Style -> e.rawValue.data
    }

    /**
     * Each branch forwards to the style's own deepCopy, which builds a new wrapper around a copied
     * raw event.
     */
    override fun deepCopy(): SMFSysExEvent = when (val e = this) {
        is F0Style -> e.deepCopy()
        is F7Style -> e.deepCopy()
    }

    companion object: ParsingCompanion<SMFSysExEvent> {

        /**
         * Tries the F0 style first, then the F7 style.
         * When both fail, the longer of the two failed lengths is reported.
         */
        override fun parse(smfBytes: List<UByte>): ParseResult<SMFSysExEvent> {
            // Keeps the F0 failure length so it can be weighed against the F7 one; for example, if
            // F0 fails at 3 and F7 fails at 1, the result is a failure of length 3.
            var f0ParseMaybeFailedLength = 0L
            // A successful F0 parse returns at once, so F7 is tried only after F0 fails.
            when (val f0ParseResult = F0SysExEvent.parse(smfBytes)) {
                is ParseResult.Failure -> f0ParseMaybeFailedLength = f0ParseResult.rawValue.length
                is ParseResult.Success -> return ParseResult.Success.from(
                    ParseSucceeded.from(
                        f0ParseResult.rawValue.length,
                        F0Style.from(f0ParseResult.rawValue.component)
                    )
                )
            }

            return when (val f7ParseResult = F7SysExEvent.parse(smfBytes)) {
                is ParseResult.Failure -> ParseResult.Failure.from(
                    ParseFailed.length(maxOf(f0ParseMaybeFailedLength, f7ParseResult.rawValue.length))
                )
                is ParseResult.Success -> ParseResult.Success.from(
                    ParseSucceeded.from(
                        f7ParseResult.rawValue.length,
                        F7Style.from(f7ParseResult.rawValue.component)
                    )
                )
            }
        }
    }

}
