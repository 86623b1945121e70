package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.rx.function.k_2

/**
 * Passes only actions whose type is SetPartPanSongCh15; every other action is dropped.
 */
object KeActionFilter : k_2<SPAction> {
    override fun test(action: SPAction) = action.type == ActionType.SetPartPanSongCh15
}
