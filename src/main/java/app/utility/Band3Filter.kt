/*
 * Lets only SetSpeakerEqGainBand3 actions through an RxJava filter; every other action type is
 * rejected.
 */
package app.utility

import io.reactivex.functions.Predicate
import app.action2.ActionType
import app.action2.SPAction

object Band3Filter : Predicate<SPAction> {
    override fun test(action: SPAction): Boolean {
        return action.matches()
    }

    private fun SPAction.matches(): Boolean {
        return type == ActionType.SetSpeakerEqGainBand3
    }
}
