/*
 * Wraps each kind of match result in its own subclass of a sealed class, so a when over a
 * ParsedMessage can be exhaustive without an else branch, and the compiler flags every such when
 * once a subclass is added. Each subclass is a data class holding one result, so its equality and
 * hashing come from that result's own equals and hashCode.
 */
package app.midi.parameter

/**
 * One SPC message recognised by the parser, with what it matched.
 */
sealed class ParsedMessage {
    data class PcrSend(val result: PCRMatchResult) : ParsedMessage()

    data class PcrReply(val result: PCRReplyMatchResult) : ParsedMessage()

    data class ParameterChange(val result: ParameterChangeMatchResult) : ParsedMessage()

    data class ParameterRequest(val result: ParameterRequestMatchResult) : ParsedMessage()

    data class ParameterResetRequest(val result: ParameterResetRequestMatchResult) : ParsedMessage()

    data class ParameterResetRequestReply(val result: ParameterResetRequestReplyMatchResult) : ParsedMessage()

    data class NvSend(val result: NotifyValidityMatchResult) : ParsedMessage()

    data class NvReply(val result: NotifyValidityReplyMatchResult) : ParsedMessage()

    data class NvAllSend(val result: NotifyValidityAllMatchResult) : ParsedMessage()

    data class NvAllReply(val result: NotifyValidityAllReplyMatchResult) : ParsedMessage()
}
