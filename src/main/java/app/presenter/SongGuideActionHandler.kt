package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.midi2.FlagControl

class SongGuideActionHandler(
    changeMIDISongGuideOnOffUC: FlagControl,
) : StateSource {
    val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    init {
        // Guide on and off run as two independent chains matched on action type; each passes a
        // fixed value to setFlag, true for SetGuideOn and false for SetGuideOff.
        actionSubject.j0 { action -> action.type == ActionType.SetGuideOn }
            .z { action ->
                SerialProcessor.process(
                    action = changeMIDISongGuideOnOffUC.setFlag(true)
                ).M()
            }
            .N0()
            .also { qf.a_2.a(it, disposables) }

        actionSubject.j0 { action -> action.type == ActionType.SetGuideOff }
            .z { action ->
                SerialProcessor.process(
                    action = changeMIDISongGuideOnOffUC.setFlag(false)
                ).M()
            }
            .N0()
            .also { qf.a_2.a(it, disposables) }
    }

    override val state: ze.o_2<SPAction>
        get() = actionSubject
}
