/*
 * Maps a ParsedMessage to a ValueHolder holding the PCR reply result, or null otherwise, so
 * flatMapNonNull after it passes on only PCR replies.
 */
package app.firmware

import app.holder.ValueHolder
import app.midi.parameter.ParsedMessage
import app.midi.parameter.PCRReplyMatchResult as PcrReplyMatchResult
object PcrReplyExtractor : io.reactivex.functions.Function<ParsedMessage, ValueHolder<PcrReplyMatchResult?>> {
    override fun apply(parseResult: ParsedMessage): ValueHolder<PcrReplyMatchResult?> {
        return if (parseResult is ParsedMessage.PcrReply) {
            ValueHolder(parseResult.result)
        } else {
            ValueHolder(null)
        }
    }
}
