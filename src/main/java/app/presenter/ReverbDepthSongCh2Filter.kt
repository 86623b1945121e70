package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.rx.function.k_2

object ReverbDepthSongCh2Filter : k_2<SPAction> {
    override fun test(action: SPAction): Boolean {
        return action.type == ActionType.SetPartReverbDepthSongCh2
    }
}
