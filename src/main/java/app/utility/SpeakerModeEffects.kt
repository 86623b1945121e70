package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findSpeakerMode
import app.settings7.SwitchMode
import app.usecase2.EnqueueControl
import qf.a

class SpeakerModeEffects(
    changeSpeakerModeUC: EnqueueControl
) : StateSource {
    val actionSubject = xf.c_2.p1<SPAction>()
    override fun currentState(): ze.o_2<SPAction> = actionSubject
    val disposables = af.a_2()

    init {
        // Action payload value -> speaker mode -> enqueue the change
        actionSubject
            .j0 { it.type == ActionType.SetSpeakerMode }
            .x0 { it.payload!!.intValue!! }
            .x0 { SwitchMode.findSpeakerMode(it) }
            .z {
                // Gets whatever findSpeakerMode returned for the int payload; a null payload or
                // intValue throws at the !! before this point.
                changeSpeakerModeUC.enqueue(it)
                    .process()
                .M()
            }
            .N0()
            .a(disposables)
    }
}
