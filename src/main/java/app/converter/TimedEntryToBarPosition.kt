/*
 * Converts a targeted value event into PartAndLong, pairing the keyboard part that owns it with
 * its value.
 */
package app.converter

import app.converter.ParameterController.TargetedUInt
import app.midi.parameter.PartMapper
import app.rx.function.ThrowingFunction
import app.state.KeyboardPart
import app.state.PartAndLong

/**
 * [TargetedUInt] を、対象パートと値の組である [PartAndLong] に変換する関数部品
 * **/
object TimedEntryToBarPosition : ThrowingFunction<TargetedUInt, PartAndLong> {
    /**
     * The target id is resolved among KeyboardPart.Parts through PartMapper.spPartFromId, and the
     * value is widened to Long.
     */
    override fun apply(event: TargetedUInt): PartAndLong =
        PartAndLong(
            PartMapper.spPartFromId(KeyboardPart.Parts,
            event.target
        ), event.value.toLong())
}
