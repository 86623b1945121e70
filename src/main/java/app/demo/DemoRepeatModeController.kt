package app.demo

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.demo2.ChangeDemoRepeatModeUC
import app.settings7.RepeatMode as VoiceMode
import qf.a

class DemoRepeatModeController(
    changeDemoRepeatModeUC: ChangeDemoRepeatModeUC
) : StateSource {

    val actionSubject = xf.c_2.p1<SPAction>()

    override val currentState: ze.o_2<SPAction>
        get() = actionSubject

    val disposables = af.a_2()

    init {
        // Only repeat-mode actions pass. A missing value10 or intValue, or a value fromValue does
        // not know, throws.
        val d1 = actionSubject
            .j0 { it.type == ActionType.SetDemoRepeatMode }
            .x0 { action ->
                VoiceMode.fromValue(action.value10!!.intValue!!)!!
            }
            .z { mode ->
                changeDemoRepeatModeUC.changeRepeatMode(mode).process().M()
            }
            .N0()
        d1.a(disposables)
    }
}
