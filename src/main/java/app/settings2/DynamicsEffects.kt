package app.settings2

import app.disposable.a_2
import app.mapping.toDynamicsRange
import app.autofire.StateSource
import app.autofire.process
import app.style2.GetMIDIChannelAssignedPartUC
import app.settings7.WidthMode
import qf.a
import app.action2.ActionType
import app.action2.SPAction
import xf.c_2
import ze.k_2
import ze.o_2

class DynamicsEffects(
    changeStyleUC: GetMIDIChannelAssignedPartUC,
) : StateSource {
    val actionSubject = c_2.p1<SPAction>()
    override val actions: o_2<SPAction> = actionSubject

    val disposables = a_2()

    init {
        (actions as k_2<SPAction>)
            .j0 { it.type == ActionType.SetDynamicsControl }
            .z {
                // A missing payload or value10 makes !! throw. The toDynamicsRange result is
                // passed on with no null assertion.
                changeStyleUC.setDynamicsControl(
                    WidthMode.toDynamicsRange(it.payload!!.value10!!)
                ).process().M()
            }
            .N0().a(disposables)
    }
}
