/*
 * RxJava predicate returning true only for SPActions of type SetPartReverbDepthSongCh1; any other
 * type yields false.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.functions.Predicate

object ReverbDepthSongCh1Filter : Predicate<SPAction> {
    override fun test(action: SPAction): Boolean {
        return action.type == ActionType.SetPartReverbDepthSongCh1
    }
}
