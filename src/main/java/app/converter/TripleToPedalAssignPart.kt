/*
 * Builds a PedalAssignPart from a triple holding a control-change code, a part id and an on/off
 * flag, and passes the flag through unchanged.
 */
package app.converter

import io.reactivex.functions.Function
import app.settings7.ControlChange2 as ControlChange
import app.state.KeyboardPart
import app.state.PedalAssignPart
import app.midi.parameter.PartMapper
import kotlin.ULong

object TripleToPedalAssignPart : Function<Triple<ULong, ULong, Boolean>, PedalAssignPart> {

    override fun apply(value: Triple<ULong, ULong, Boolean>): PedalAssignPart {

        // An unknown control-change code makes fromValue yield null, so the !! throws here.
        val controlChange = ControlChange.fromValue(value.first.toLong())!!
        val controlChangePart = PartMapper.spPartFromId(KeyboardPart.Parts, value.second)
        val onOrOff = value.third

        return PedalAssignPart(
            pedalAssignValue = controlChange,
            part = controlChangePart,
            onOff = onOrOff
        )

    }

}
