/*
 * Maps an action's intValue to a KeyboardPart by its position in the enum's declaration order.
 */
package app.presenter

import app.action2.SPAction
import app.rx.function.ThrowingFunction
import app.state.KeyboardPart

object SongPartResolver : ThrowingFunction<SPAction, KeyboardPart> {

    override fun apply(it: SPAction): KeyboardPart {
        // The Long is truncated by toInt; index 0 gives the first declared constant, and a
        // negative or too-large index throws IndexOutOfBoundsException.
        val part = KeyboardPart.values().toList()[it.value!!.intValue!!.toInt()]
        return part
    }

}
