/*
 * Maps each parameter command to a fixed two-byte code and parses such codes back into commands.
 * The bytes getter and Parser.fromBytes hold the same eleven pairs, all distinct, so
 * fromBytes(c.bytes) returns c for every command. Unknown pairs parse to null, while input of the
 * wrong length is refused by a precondition.
 */
package app.midi.parameter

import app.util.require as precondition

enum class ParameterCommand {
    ParameterChange,
    ParameterChangeRequest,
    ParameterChangeRequestReply,
    ParameterRequest,
    ParameterReset,
    ParameterResetReply,
    ParameterResetRequest,
    SetParameterChangeNotifyVaidity,
    SetParameterChangeNotifyVaidityReply,
    SetParameterChangeNotifyValidityAll,
    SetParameterChangeNotifyValidityAllReply;

    /**
     * Builds a new two-element list on each access; the first element is the one that varies most
     * between commands.
     */
    val bytes: List<UByte> get() {
        return when (this) {
            ParameterChange -> listOf(0x0u, 0x0u)
            ParameterChangeRequest -> listOf(0x1u, 0x1u)
            ParameterChangeRequestReply -> listOf(0x0u, 0x1u)
            ParameterRequest -> listOf(0x1u, 0x0u)
            ParameterReset -> listOf(0x3u, 0x0u)
            ParameterResetReply -> listOf(0x3u, 0x1u)
            ParameterResetRequest -> listOf(0x4u, 0x1u)
            SetParameterChangeNotifyVaidity -> listOf(0x2u, 0x0u)
            SetParameterChangeNotifyVaidityReply -> listOf(0x2u, 0x1u)
            SetParameterChangeNotifyValidityAll -> listOf(0x2u, 0x70u)
            SetParameterChangeNotifyValidityAllReply -> listOf(0x2u, 0x71u)
        }
    }

    /**
     * Named companion, so callers may write either ParameterCommand.fromBytes or
     * ParameterCommand.Parser.fromBytes.
     */
    companion object Parser {
        /**
         * Tests the input against each known pair in turn with list equality, so element order
         * matters: for example [0x2, 0x70] gives SetParameterChangeNotifyValidityAll, while [0x70,
         * 0x2] gives null. Adding a command means adding its pair both here and in bytes, or the
         * round trip breaks.
         */
        fun fromBytes(bytes: List<UByte>): ParameterCommand? {
            // 2バイトのみ受け付ける
            precondition(bytes.size == 2)

            return if (bytes == listOf<UByte>(
                    0x0u,
                    0x0u
                )
            ) {
                ParameterChange
            } else if (bytes == listOf<UByte>(
                    0x1u,
                    0x1u
                )
            ) {
                ParameterChangeRequest
            } else if (bytes == listOf<UByte>(
                    0x0u,
                    0x1u
                )
            ) {
                ParameterChangeRequestReply
            } else if (bytes == listOf<UByte>(
                    0x1u,
                    0x0u
                )
            ) {
                ParameterRequest
            } else if (bytes == listOf<UByte>(
                    0x3u,
                    0x0u
                )
            ) {
                ParameterReset
            } else if (bytes == listOf<UByte>(
                    0x3u,
                    0x1u
                )
            ) {
                ParameterResetReply
            } else if (bytes == listOf<UByte>(
                    0x4u,
                    0x1u
                )
            ) {
                ParameterResetRequest
            } else if (bytes == listOf<UByte>(
                    0x2u,
                    0x0u
                )
            ) {
                SetParameterChangeNotifyVaidity
            } else if (bytes == listOf<UByte>(
                    0x2u,
                    0x1u
                )
            ) {
                SetParameterChangeNotifyVaidityReply
            } else if (bytes == listOf<UByte>(
                    0x2u,
                    0x70u
                )
            ) {
                SetParameterChangeNotifyValidityAll
            } else if (bytes == listOf<UByte>(
                    0x2u,
                    0x71u
                )
            ) {
                SetParameterChangeNotifyValidityAllReply
            } else {
                // A two-byte pair that matches no command, such as [0x5, 0x0], yields null rather
                // than failing.
                null
            }
        }
    }
}
