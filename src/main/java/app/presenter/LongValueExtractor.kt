/*
 * Reads the action's intValue as a Long. The !! checks throw NullPointerException when value or
 * intValue is null.
 */
package app.presenter

import app.action2.SPAction
import app.rx.function.ThrowingFunction

object LongValueExtractor : ThrowingFunction<SPAction, Long> {

    override fun apply(it: SPAction): Long = it.value!!.intValue!!

}
