/*
 * Maps a ParsedMessage to a ValueHolder holding the parameter change result, or null otherwise, so
 * flatMapNonNull leaves only parameter changes in the stream.
 */
package app.firmware

import app.holder.ValueHolder
import app.midi.parameter.ParameterChangeMatchResult
import app.midi.parameter.ParsedMessage

object PcMessageExtractor :
    io.reactivex.functions.Function<ParsedMessage, ValueHolder<ParameterChangeMatchResult?>> {

    override fun apply(parseResult: ParsedMessage): ValueHolder<ParameterChangeMatchResult?> {
        return if (parseResult is ParsedMessage.ParameterChange) {
            ValueHolder(parseResult.result)
        } else {
            ValueHolder(null)
        }
    }
}
