/*
 * Maps a ParsedMessage to a ValueHolder holding the NVAll reply result, or null for any other
 * kind, so flatMapNonNull keeps only NVAll replies.
 */
package app.firmware

import app.holder.ValueHolder
import app.midi.parameter.NotifyValidityAllReplyMatchResult
import app.midi.parameter.ParsedMessage

object NvAllReplyExtractor :
    io.reactivex.functions.Function<ParsedMessage, ValueHolder<NotifyValidityAllReplyMatchResult?>> {

    override fun apply(parseResult: ParsedMessage): ValueHolder<NotifyValidityAllReplyMatchResult?> {
        return if (parseResult is ParsedMessage.NvAllReply) {
            ValueHolder(parseResult.result)
        } else {
            ValueHolder(null)
        }
    }
}
