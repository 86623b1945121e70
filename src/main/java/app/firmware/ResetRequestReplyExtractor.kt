/*
 * Maps a ParsedMessage to a ValueHolder holding the parameter reset reply result, or null for
 * every other kind, so flatMapNonNull after it passes on only reset replies.
 */
package app.firmware

import app.holder.ValueHolder
import app.midi.parameter.ParameterResetRequestReplyMatchResult
import app.midi.parameter.ParsedMessage

object ResetRequestReplyExtractor :
    io.reactivex.functions.Function<ParsedMessage, ValueHolder<ParameterResetRequestReplyMatchResult?>> {

    override fun apply(parseResult: ParsedMessage): ValueHolder<ParameterResetRequestReplyMatchResult?> {
        return if (parseResult is ParsedMessage.ParameterResetRequestReply) {
            ValueHolder(parseResult.result)
        } else {
            ValueHolder(null)
        }
    }
}
