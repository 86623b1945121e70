/*
 * Matches only actions whose type is SetPartReverbDepthSongOverall, so every other action type
 * tests false.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.rx.function.ThrowingPredicate

object ActionKindPredicate12 : ThrowingPredicate<SPAction> {

    override fun test(it: SPAction): Boolean = it.type == ActionType.SetPartReverbDepthSongOverall

}
