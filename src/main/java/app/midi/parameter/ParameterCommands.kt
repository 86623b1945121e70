package app.midi.parameter

import app.settings7.ControlChange2

/**
 * Always passes 3u as the first argument and widens the control value to ULong.
 */
fun ControlChange2.toRequestTarget(): ParameterValue {
    return ParameterValue.IntegerValue(3u, value.toULong())
}

/**
 * [toRequestTarget], called with the control change as the argument.
 */
object ParameterCommands {
    fun toRequestTarget(controlChange: ControlChange2): ParameterValue = controlChange.toRequestTarget()
}
