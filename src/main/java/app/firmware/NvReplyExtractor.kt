/*
 * Maps a ParsedMessage to a ValueHolder holding the NV reply result, or null otherwise, so
 * flatMapNonNull after it passes on only NV replies.
 */
package app.firmware

import app.holder.ValueHolder
import app.midi.parameter.NotifyValidityReplyMatchResult
import app.midi.parameter.ParsedMessage

object NvReplyExtractor : io.reactivex.functions.Function<ParsedMessage, ValueHolder<NotifyValidityReplyMatchResult?>> {

    override fun apply(parseResult: ParsedMessage): ValueHolder<NotifyValidityReplyMatchResult?> {
        return if (parseResult is ParsedMessage.NvReply) {
            ValueHolder(parseResult.result)
        } else {
            ValueHolder(null)
        }
    }
}
