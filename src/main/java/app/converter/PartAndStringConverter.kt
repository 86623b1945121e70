/*
 * Converts a targeted string event into PartAndString by resolving its target id to a keyboard
 * part.
 */
package app.converter

import app.converter.ParameterController.TargetedString
import app.midi.parameter.PartMapper
import app.rx.function.ThrowingFunction
import app.state.KeyboardPart
import app.state.PartAndString

/**
 * [TargetedString] を [PartAndString] に変換する
 * **/
object PartAndStringConverter : ThrowingFunction<TargetedString, PartAndString> {
    /**
     * The id is looked up among KeyboardPart.Parts through PartMapper.spPartFromId; the string
     * value passes through unchanged.
     */
    override fun apply(event: TargetedString): PartAndString =
        PartAndString(PartMapper.spPartFromId(KeyboardPart.Parts,
            event.target
        ), event.value)
}
