/*
 * Converts a slider value to an offset by subtracting twelve, so 20 becomes 8.
 */
package app.utility

import app.action2.ActionValue

fun timeOffset(actionValue: ActionValue) = baseTimeOffset(actionValue)

fun baseTimeOffset(actionValue: ActionValue): kotlin.Long {
    return actionValue.sliderValue!!.value.toLong() - 12
}
