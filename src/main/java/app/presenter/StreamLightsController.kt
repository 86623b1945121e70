package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.process
import mapping.toPlayMode
import qf.a
import app.ralrerix.NoteDivision
import app.usecase3.SelectionToggle
import xf.c_2
import ze.o_2

class StreamLightsController(
    private val changeStreamLightsUC: SelectionToggle
) : StateSource {

    private val actionSubject: c_2<SPAction> = c_2.p1()

    override fun currentState(): o_2<SPAction> = actionSubject

    private val disposables: a_2 = a_2()

    init {
        actionSubject
            .j0 { it.type == ActionType.ToggleStreamLights }
            .z { changeStreamLightsUC.toggle().process().M() }
            .N0()
            .a(disposables)
        // Speed actions must carry value10 with a non-null intValue, or the !! throws. The integer
        // is converted to a play mode, which becomes the new selection.
        actionSubject
            .j0 { it.type == ActionType.SetStreamLightsSpeed }
            .x0 { NoteDivision.toPlayMode(it.value10!!.intValue!!) }
            .z { streamId -> changeStreamLightsUC.setSelection(streamId).process().M() }
            .N0()
            .a(disposables)
    }
}
