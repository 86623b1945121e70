package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.processSerially
import app.autofire.StateSource
import app.disposable.a_2
import app.usecase2.ChangePedalDepthUC
import qf.a
import xf.c_2
import ze.o_2

class PedalDepthChangePresenter(changePedalDepthUC: ChangePedalDepthUC) : StateSource {
    private val disposables = a_2()
    val actionSubject = c_2.p1<SPAction>()

    init {
        actionSubject.j0 { it.type == ActionType.SetPedalDepth }
            .z {
                // Throws if value10 or its intValue is null; the integer goes to scrollTo
                // unchanged as the index.
                val index = it.value10!!.intValue!!
                changePedalDepthUC.scrollTo(index).processSerially().M()
            }
            .N0()
            .a(disposables)
    }

    override fun currentState(): o_2<SPAction> = actionSubject
}
