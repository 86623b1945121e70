/*
 * Passes only SetDefaultSpeakerEqGainBand3 actions, which the controller hands to
 * ResetTrebleMapper; all other action types are dropped.
 */
package app.utility

import io.reactivex.functions.Predicate
import app.action2.ActionType
import app.action2.SPAction

object ResetBassFilter : Predicate<SPAction> {
    override fun test(action: SPAction): Boolean {
        return action.matches()
    }

    private fun SPAction.matches(): Boolean {
        return type == ActionType.SetDefaultSpeakerEqGainBand3
    }
}
